/*
 * List screen built on a pull-to-refresh list. Both the first start and a pull mark the view as
 * refreshing, and the refresh listener requests page one. Replies arrive through appendItems,
 * which replaces the old rows when the refreshing flag is set and otherwise adds to them.
 * onLoadingMessage ends the pull animation and, for replies whose what is not 200, clears that
 * flag. The subclass supplies the rows list, the adapter wrapped in a HeaderFooterListAdapter and
 * the pager, and loadMore asks the pager for the next page.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import net.brarario.health.AppConfig;
import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.R;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.adapter.MultiTypeViewTypeListener;

public abstract class ItemPullCircleListFragment<E extends List<V>, V extends MultiTypeViewTypeListener> extends DialogFragment implements
		OnLoadingDialogListener<E> {

	/**
	 * 调试开关
	 */
	final static boolean DEBUG = AppConfig.debug;

	//数据
	protected E items;
	protected boolean loading;
	protected ListPagerRequestListener pager;

	/**
	 * Set when a pull starts. The next appendItems clears the old rows before adding the new ones
	 * and then resets it. A reply whose what is not 200 also resets it.
	 */
	protected boolean refreshing;

	protected LinearLayout moreLayout;

	protected PullToRefreshListView refreshView;
	protected TextView emptyText;

	/**
	 * 数据是否为空
	 * 
	 * @return
	 */
	protected final boolean isDataEmpty() {
		return items == null || items.isEmpty();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onViewCreated has already run, so refreshView and items exist when startLoad(true) runs.
		super.onActivityCreated(savedInstanceState);
		//如果没有数据
		if (isDataEmpty()) {
			// Created only while there are no rows. loadMore and onRefresh use it without a null
			// check.
			pager = createRequestListener();
			//开始请求
			startLoad(true);
		}
	}

	@Override
	public void onLoadingStart() {}

	@Override
	public void onLoadingMessage(Message msg) {
		// The pull animation is ended for every reply, whatever its what value, but only while the
		// view exists.
		if (refreshView != null)
			refreshView.onRefreshComplete();
		if (refreshView != null)
			refreshView.a();
		// On a what of 200, refreshing stays set so that appendItems can clear the old rows.
		if (msg.what != 200) {
			if (!items.isEmpty())
				notifyAdapterChanged();
			refreshing = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must hold a PullToRefreshListView at R.id.list, plus android.R.id.empty and
		// list_more.
		return inflater.inflate(R.layout.tab_frag_discover, container, false);
	}

	//	指定重写后销毁其他数据
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		loading = false;
		emptyText = null;
		// With refreshView null, getHeaderFooterAdapter returns null and notifyAdapterChanged does
		// nothing until a new view exists.
		refreshView = null;
	}

	//数据动态绑定
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshView = (PullToRefreshListView) view.findViewById(R.id.list);
		refreshView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick((ListView) parent, view, position, id);
			}
		});
		// The long-press listener is set on the inner ListView returned by getRefreshableView.
		refreshView.getRefreshableView().setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return isLongClickHandled();
			}
		});
		// -----------------------绑定底部点击事件----------------------------//		
		emptyText = (TextView) view.findViewById(android.R.id.empty);
		moreLayout = (LinearLayout) view.findViewById(R.id.list_more);
		moreLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onFooterClick();
			}
		});
		// -----------------------绑定适配器 绑定视图----------------------------//				
		//指定适配器
		bindAdapter(getActivity(), getListView());
		refreshView.b();
		refreshView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public final void onRefresh(PullToRefreshBase<ListView> refreshView) {

				// Update the LastUpdatedLabel
				String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// The pull header's last-updated label shows the current date and time in
				// abbreviated form.
				ItemPullCircleListFragment.this.refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Set before the request so that the rows it brings back replace the current ones
				// in appendItems instead of following them.
				refreshing = true;

				if (DEBUG)
					Log.d("ItemPullListFragment", "onRefresh start request");
				pager.loadFirstPage();
			}
		});
	}

	/**
	 * A null from createItems or createAdapter fails here at once with a NullPointerException
	 * carrying a message.
	 */
	protected void bindAdapter(Activity activity, ListView listView) {
		if (items == null) {
			items = createItems();
			if (items == null) {
				throw new NullPointerException("createListData can not return  null");
			}
		}
		MultiTypeFactoryAdapter<V> adapter = createAdapter(items);
		if (adapter == null) {
			throw new NullPointerException("adapter can not null");
		}
		// The wrapper sits on the inner ListView. ListView may wrap it again in a
		// HeaderViewListAdapter when header or footer views are added, and getHeaderFooterAdapter
		// undoes that layer.
		listView.setAdapter(new HeaderFooterListAdapter(getListView(), adapter));
	}

	public final void appendItems(E items) {
		if (this.items != null) {
			// Example: 30 rows are shown, the user pulls, and page one brings 10. With refreshing
			// true, the 30 are cleared first, leaving 10. Without the flag the list grows to 40.
			if (refreshing) {//控制下拉刷新后能自动清除缓存数据
				refreshing = false;
				this.items.clear();
			}
			this.items.addAll(items);
		}
		notifyAdapterChanged();
	}

	private ListView getListView() {
		// Needs refreshView, so it works only between onViewCreated and onDestroyView.
		return refreshView.getRefreshableView();
	}

	protected final HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> getHeaderFooterAdapter() {
		// Null until a view exists. Otherwise it returns the bindAdapter wrapper, taken out of a
		// HeaderViewListAdapter if ListView added one.
		HeaderFooterListAdapter adapter = null;
		if (refreshView != null) {
			ListAdapter listAdapter = refreshView.getRefreshableView().getAdapter();
			if (listAdapter instanceof HeaderViewListAdapter)
				adapter = ((HeaderFooterListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter());
			else
				adapter = ((HeaderFooterListAdapter) listAdapter);
		}
		return adapter;
	}

	@SuppressWarnings("rawtypes")
	private ItemPullCircleListFragment<E, V> notifyAdapterChanged() {
		HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> adapter = getHeaderFooterAdapter();
		if (adapter != null) {
			MultiTypeFactoryAdapter adapt = adapter.getAdapter();
			if (adapt != null) {
				adapt.notifyDataSetChanged();
			}
		}
		return this;
	}

	//列表item点击事件
	public void onListItemClick(ListView l, View v, int position, long id) {
	}

	//列表item长按点击事件
	public static boolean isLongClickHandled() {
		// Returning false leaves the long press unconsumed. Being static, it can't be overridden.
		return false;
	}

	/**
	 * Called on taps on list_more. Empty unless a subclass overrides it.
	 */
	public void onFooterClick() {
	}

	/**
	 * 定制适配器
	 * 
	 * @param items
	 *            数据
	 * @return adapter适配器
	 */
	protected abstract MultiTypeFactoryAdapter<V> createAdapter(List<V> items);

	/**
	 * 定制分页
	 * 
	 * @return 分页请求
	 */
	protected abstract ListPagerRequestListener createRequestListener();

	/**
	 * 创建数据
	 * 
	 * @return 数据
	 */
	protected abstract E createItems();

	/**
	 * 加载更多
	 */
	protected final void loadMore() {
		// Goes straight to the pager's next page, with no refreshing state and no attachment
		// check.
		startLoad(false);
	}

	private void startLoad(boolean isRefresh) {
		// With true, only the pull view is marked as refreshing, and only if it exists. Page one
		// is requested solely from onRefresh. With false, the pager is asked for the next page.
		if (isRefresh) {
			if (refreshView != null)
				refreshView.setRefreshing();
		} else {
			pager.loadNextPage();
		}
	}
}
