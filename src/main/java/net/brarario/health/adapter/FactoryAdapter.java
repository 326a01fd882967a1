/*
 * Base list adapter in which a subclass supplies a row layout and a holder. getView inflates each
 * new row once, keeps its holder in the row's tag and calls bind on every display, so recycled
 * rows always show the current item.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p>基本的Adapter工厂类</p>
 */
public abstract class FactoryAdapter<E> extends BaseAdapter {

    protected final LayoutInflater inflater;
    protected List<E> items;

    public FactoryAdapter(final Context context, final List<E> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public E getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolderFactory<E> holder;
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder that was made when they were inflated.
            holder = (ViewHolderFactory<E>) convertView.getTag();
        }
        holder.bind(getItem(position), position);
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract ViewHolderFactory<E> createViewHolder(View convertView);

    /**
     * Create interface for holding view
     */
    public static interface ViewHolderFactory<E> {
        //Bind item & position
        void bind(E item, int position);
    }
}
