/*
 * Wraps a BaseAdapter in a HeaderViewListAdapter whose header and footer lists can grow after it
 * is built. The public constructor makes two empty lists and passes the same instances to the
 * superclass and to this class's fields, so addHeader and addFooter append to the lists the
 * superclass was built with. Each add and each successful remove announces the change through the
 * wrapped adapter, as HeaderViewListAdapter has no notify method of its own.
 */
package net.brarario.health.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 可以添加HeaderView和footerView的Adapter
 */
public class HeaderFooterListAdapter<E extends BaseAdapter> extends HeaderViewListAdapter {

	private final ArrayList<ListView.FixedViewInfo> headers;
	private final ArrayList<ListView.FixedViewInfo> footers;
	private final E adapter;
	private final ListView listView;

	public HeaderFooterListAdapter(ListView listview, E adapter) {
		this(new ArrayList<ListView.FixedViewInfo>(), new ArrayList<ListView.FixedViewInfo>(), listview, adapter);
	}

	private HeaderFooterListAdapter(ArrayList<ListView.FixedViewInfo> headers, ArrayList<ListView.FixedViewInfo> footers, ListView listview,
			E adapter) {
		super(headers, footers, adapter);

		this.headers = headers;
		this.footers = footers;
		this.listView = listview;
		this.adapter = adapter;
	}

	public final HeaderFooterListAdapter<E> addHeader(View headerView) {
		// FixedViewInfo is an inner class of ListView, hence the listView.new form; the added
		// views are marked not selectable.
		final ListView.FixedViewInfo info = listView.new FixedViewInfo();
		info.view = headerView;
		info.data = null;
		info.isSelectable = false;

		this.headers.add(info);
		this.adapter.notifyDataSetChanged();
		return this;
	}

	public final HeaderFooterListAdapter<E> addFooter(View footerView) {
		final ListView.FixedViewInfo info = listView.new FixedViewInfo();
		info.view = footerView;
		info.data = null;
		info.isSelectable = false;

		this.footers.add(info);
		this.adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public boolean removeHeader(View v) {
		boolean result = super.removeHeader(v);
		if (result) {
			this.adapter.notifyDataSetChanged();
		}
		return result;
	}

	@Override
	public boolean removeFooter(View v) {
		boolean result = super.removeFooter(v);
		if (result) {
			this.adapter.notifyDataSetChanged();
		}
		return result;
	}

	/**
	 * 获取被包装的adapter
	 */
	@Override
	public ListAdapter getWrappedAdapter() {
		return this.adapter;
	}

	public final E getAdapter() {
		return this.adapter;
	}

	@Override
	public boolean isEmpty() {
		// Only the wrapped adapter's items count, so a list showing only headers or footers still
		// reports empty.
		return this.adapter.isEmpty();
	}
}
