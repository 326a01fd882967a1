/*
 * Base adapter that picks a layout and a view holder by getItemViewType. getView inflates a row
 * only when none is recycled, stores the holder from createViewHolder in the row's tag, and binds
 * the item on every call. Subclasses supply only the layout per type and the holder.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p>多布局的Adapter工厂类：按getItemViewType选择布局和ViewHolder</p>
 */
public abstract class MultiTypeFactoryAdapter<E> extends BaseAdapter {

	protected final LayoutInflater inflater;
	/**
	 * Protected and not final, so subclasses can swap in another list, as the letter filter does.
	 */
	protected List<E> items;

	public MultiTypeFactoryAdapter(final Context context, final List<E> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public E getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		MultiTypeViewHolderFactory<E> holder;
		if (convertView == null) {
			// The view type is read only when inflating, because a new row needs both the matching
			// layout and the matching holder.
			final int viewType = getItemViewType(position);
			convertView = inflater.inflate(getLayoutId(viewType), parent, false);
			holder = createViewHolder(convertView, viewType);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder from its tag; this relies on recycled rows coming
			// from a row of the same view type.
			holder = (MultiTypeViewHolderFactory<E>) convertView.getTag();
		}
		holder.bind(getItem(position), position);
		return convertView;
	}

	protected abstract int getLayoutId(int viewType);

	protected abstract MultiTypeViewHolderFactory<E> createViewHolder(View convertView, int viewType);

	/**
	 * One holder per row; bind runs on every getView call.
	 */
	public static interface MultiTypeViewHolderFactory<E> {
		void bind(E item, int position);
	}
}
