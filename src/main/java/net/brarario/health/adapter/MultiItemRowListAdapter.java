/*
 * Wraps another ListAdapter and shows its items as a grid. Each row is a horizontal LinearLayout
 * of columns cells of fixed width, built in getView from consecutive wrapped items. Changes in the
 * wrapped adapter are forwarded through a DataSetObserver. Clicks on enabled cells report the
 * wrapped position to the MultiItemRowListener.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * 把一个ListAdapter按columns列排成网格：每行是一个横向LinearLayout，格子宽度为rowWidth/columns。
 * 被包装的adapter数据变化时，本adapter也随之刷新。
 */
public class MultiItemRowListAdapter extends BaseAdapter implements WrapperListAdapter {

	/**
	 * Row clicks are not used; each cell reports its own wrapped position.
	 */
	public static interface MultiItemRowListener {
		/**
		 * @param position 被包装adapter中的位置
		 */
		void onItemClick(int position);
	}

	private final Context context;
	private final ListAdapter adapter;
	private final int columns;
	private final int cellWidth;
	private MultiItemRowListener rowListener;

	public MultiItemRowListAdapter(Context context, ListAdapter adapter, int rowWidth, int columns) {
		this.context = context;
		this.adapter = adapter;
		// Forcing at least one column keeps the divisions in cellWidth and getCount from dividing
		// by zero.
		this.columns = Math.max(1, columns);
		// Integer division: a rowWidth of 1000 with 3 columns gives cells of 333, leaving 1 pixel
		// unused.
		this.cellWidth = rowWidth / this.columns;
		// Forwarding the wrapped adapter's notifications makes the list re-read the row count when
		// the items change.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	public final void setRowListener(MultiItemRowListener listener) {
		this.rowListener = listener;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public int getCount() {
		// Rounds up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, the last with one item.
		return (adapter.getCount() + columns - 1) / columns;
	}

	@Override
	public Object getItem(int position) {
		// A row stands for its first wrapped item; for example, row 2 with 3 columns returns item
		// 6.
		return adapter.getItem(position * columns);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row;
		int[] types;
		// A row is reused only if it was built here, which shows as the int[] tag holding each
		// cell's view type.
		if (convertView instanceof LinearLayout && convertView.getTag() instanceof int[]) {
			row = (LinearLayout) convertView;
			types = (int[]) row.getTag();
		} else {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			types = new int[columns];
			row.setTag(types);
		}
		// Cells are reused only for the same view type of the wrapped adapter.
		final View[] cells = new View[columns];
		// The old cells are saved before removeAllViews so they can be handed back to the wrapped
		// adapter as convertView.
		for (int i = 0; i < columns && i < row.getChildCount(); i++) {
			cells[i] = row.getChildAt(i);
		}
		row.removeAllViews();
		for (int i = 0; i < columns; i++) {
			// The wrapped position of this cell; for example, row 2, cell 1 with 3 columns is item
			// 7.
			final int index = position * columns + i;
			View cell;
			if (index < adapter.getCount()) {
				final int type = adapter.getItemViewType(index);
				// An old cell is passed back only when its recorded type equals the new item's
				// type, so the wrapped adapter never gets a view of the wrong kind.
				cell = adapter.getView(index, cells[i] != null && types[i] == type ? cells[i] : null, row);
				types[i] = type;
				// Disabled items get no listener. The listener reads rowListener at click time, so
				// a listener set later still receives clicks.
				cell.setOnClickListener(adapter.isEnabled(index) ? new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (rowListener != null) {
							rowListener.onItemClick(index);
						}
					}
				} : null);
			} else {
				// empty cell keeps the grid aligned in the last row
				cell = new View(context);
				// This value never equals a wrapped view type, so the filler view is never passed
				// back to the wrapped adapter.
				types[i] = IGNORE_ITEM_VIEW_TYPE;
			}
			// The cell is detached from any parent it still has, because addView throws
			// IllegalStateException for a view that already has one.
			if (cell.getParent() instanceof ViewGroup) {
				((ViewGroup) cell.getParent()).removeView(cell);
			}
			// Every cell gets the same fixed width, so the columns line up from row to row.
			row.addView(cell, new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return row;
	}
}
