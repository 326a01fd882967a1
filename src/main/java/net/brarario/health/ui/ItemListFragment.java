/*
 * Runs a paged list screen that switches between loading, list and empty states, with subclasses
 * supplying the data list, the adapter and the ListPagerRequestListener. onViewCreated creates the
 * data list and binds it through a FactoryAdapter wrapped in HeaderFooterListAdapter.
 * onActivityCreated runs after it and either shows kept data or starts loading page one. Loaded
 * pages come back through appendItems, refresh and loadMore go through requestData, and
 * contentShown records the shown state so repeated calls skip the full switch.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.R;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.uitls.ViewUtils;

public abstract class ItemListFragment<E extends List<V>, V> extends DialogFragment implements
		OnLoadingDialogListener<E> {

	protected View emptyView;
	protected ProgressBar progressBar;
	protected ImageView emptyImage;
	protected TextView emptyText;

	/**
	 * 控制分页加载以及分页加载监听器
	 */
	protected ListPagerRequestListener pagerListener;
	/**
	 * listview绑定的数据
	 */
	protected E data;
	/**
	 * True once the list or empty view has been switched in, false while the progress bar shows.
	 */
	protected boolean contentShown;

	protected ListView listView;

	public void onListItemClick(ListView list, View v, int position, long id) {

	}

	public static boolean isLongClickEnabled() {
		return false;
	}

	@Override
	public void onLoadingStart() {
		// Switches to the progress bar, with a fade-in, while a load runs.
		updateContentState(false, true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout must contain android.R.id.list, progress_bar, emptyView, empty_text and
		// empty_image, which onViewCreated looks up.
		return inflater.inflate(R.layout.listviewbody, container, false);
	}

	// 判断adapter数据是否为空
	protected final boolean isDataEmpty() {
		return data == null || data.isEmpty();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// data was set by bindAdapter in onViewCreated, which runs first; data kept from an
		// earlier view is shown without reloading, while an empty list creates the request
		// listener and loads page one.
		if (!isDataEmpty()) {
			updateContentState(true, false);
		} else {
			pagerListener = createRequestListener();
			pagerListener.loadFirstPage();
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = (ListView) view.findViewById(android.R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemListFragment.this.onListItemClick((ListView) parent, view, position, id);
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning false leaves long clicks unconsumed.
				return isLongClickEnabled();
			}
		});
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		emptyView = view.findViewById(R.id.emptyView);
		emptyText = (TextView) view.findViewById(R.id.empty_text);
		emptyImage = (ImageView) view.findViewById(R.id.empty_image);
		bindAdapter(getActivity(), listView);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// contentShown is cleared because the views it describes are gone; data is kept, so a
		// recreated view can show it at once.
		contentShown = false;

		emptyView = null;
		progressBar = null;
		listView = null;
	}

	@Override
	public void onLoadingMessage(Message msg) {
		// 200 means the request succeeded
		if (msg.what != 200) {
			// For a code other than 200, a non-empty list is only redrawn, while an empty one
			// moves to the content state, which shows the empty view with a fade-in.
			if (!data.isEmpty()) {
				notifyAdapterChanged();
			} else {
				updateContentState(true, true);
			}
		}
	}

	/**
	 * 集成fragment构造适配器，并将适配器添加listView里面
	 */
	protected void bindAdapter(Activity activity, ListView listView) {
		// createItems runs only while data is null, so a rebuilt view reuses the same list and its
		// loaded items.
		if (null == this.data) {
			this.data = createItems();
		}
		FactoryAdapter<V> adapter = createAdapter(this.data);
		HeaderFooterListAdapter<FactoryAdapter<V>> wrapper = new HeaderFooterListAdapter<FactoryAdapter<V>>(
				this.listView, adapter);
		listView.setAdapter(wrapper);
	}

	protected abstract FactoryAdapter<V> createAdapter(List<V> data);

	/**
	 * 子类如果有请求数据，需要在此方法里面构造
	 */
	protected abstract ListPagerRequestListener createRequestListener();

	/**
	 * 创建数据源，在bindAdapter中调用
	 */
	protected abstract E createItems();

	/********************************* 数据操作 *******************************************/

	public final void refresh() {
		final Bundle b = new Bundle();
		b.putBoolean("forceRefresh", true);
		requestData(b);
	}

	public final void loadMore() {
		requestData(null);
	}

	private void requestData(Bundle data) {
		if (!isActivityAttached()) {
			return;
		}
		boolean forceRefresh = false;
		// Only the forceRefresh flag from refresh selects a restart; loadMore passes null and asks
		// for the next page.
		if (data != null && data.getBoolean("forceRefresh", false)) {
			forceRefresh = true;
		}
		if (forceRefresh) {
			// Clearing and notifying first empties the visible rows, and the progress bar shows
			// before loadFirstPage, so old items stay off screen while page one loads.
			this.data.clear();
			notifyAdapterChanged();
			updateContentState(false, true);
			this.pagerListener.loadFirstPage();
		} else {
			this.pagerListener.loadNextPage();
		}
	}

	// 将加载的数据更新到UI上面
	public final void appendItems(E data) {
		if (this.data != null) {
			// New items go to the end of the list; if data is null they are not stored, but the
			// state still switches.
			this.data.addAll(data);
		}
		// The content fades in only while the fragment is resumed.
		updateContentState(true, isResumed());
		notifyAdapterChanged();
	}

	/********************************* 核心UI组件 *******************************************/

	public final ListView getListView() {
		return this.listView;
	}

	public final ListPagerRequestListener getTask() {
		return this.pagerListener;
	}

	protected final HeaderFooterListAdapter<FactoryAdapter<V>> getHeaderFooterAdapter() {
		// Assumes the adapter is the wrapper set in bindAdapter; null after onDestroyView.
		return this.listView != null ? (HeaderFooterListAdapter<FactoryAdapter<V>>) listView.getAdapter() : null;
	}

	/**
	 * 通知adapter改变数据显示
	 */
	private ItemListFragment<E, V> notifyAdapterChanged() {
		final HeaderFooterListAdapter<FactoryAdapter<V>> adapter = getHeaderFooterAdapter();
		if (null != adapter) {
			final FactoryAdapter<V> factoryAdapter = adapter.getAdapter();
			if (null != factoryAdapter) {
				// Notifying the wrapped adapter reaches the ListView, because
				// HeaderViewListAdapter registers data set observers on the adapter it wraps.
				factoryAdapter.notifyDataSetChanged();
			}

		}
		return this;
	}

	private ItemListFragment<E, V> animateVisibility(View v, final boolean animate) {
		if (v != null) {
			if (animate) {
				final Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
				v.startAnimation(fadeIn);
			} else {
				v.clearAnimation();
			}
		}
		return this;
	}

	protected final ItemListFragment<E, V> setEmptyImageResource(final int resId) {
		if (this.emptyImage != null) {
			this.emptyImage.setImageResource(resId);
		}
		return this;
	}

	public final ItemListFragment<E, V> applyDividerSpacing() {
		// setDividerHeight takes pixels, so 10 is not scaled for density; listView exists only
		// from onViewCreated until onDestroyView.
		this.listView.setDividerHeight(10);
		return this;
	}

	private ItemListFragment<E, V> updateContentState(boolean showContent, boolean animation) {
		// Only necessary to proceed if the activity and the views aren't null; without views the
		// state stays unrecorded, so the next view goes through the full switch
		if (!isActivityAttached() || listView == null) {
			return this;
		}

		// If the existing state is the same as the provided state, only
		// refresh which of the list and the empty view is shown
		if (showContent == this.contentShown) {
			// Example: appendItems after the list already shows items finds contentShown and
			// showContent both true, so only the list or empty view is toggled, without animation.
			if (showContent) {
				if (data.isEmpty()) {
					ViewUtils.setGone(listView, true);
					ViewUtils.setGone(emptyView, false);
				} else {
					ViewUtils.setGone(emptyView, true);
					ViewUtils.setGone(listView, false);
				}
			}
			return this;
		}

		// Example: the first page arrives with 5 items while contentShown is false; the progress
		// bar and empty view hide and the list fades in when animation is true.
		this.contentShown = showContent;
		if (showContent) {
			if (!data.isEmpty()) {
				ViewUtils.setGone(progressBar, true);
				ViewUtils.setGone(emptyView, true);
				// listView被显示出来
				animateVisibility(listView, animation);
				ViewUtils.setGone(listView, false);
			} else {
				ViewUtils.setGone(progressBar, true);
				ViewUtils.setGone(listView, true);
				// emptyView被显示出来
				animateVisibility(emptyView, animation);
				ViewUtils.setGone(emptyView, false);
			}

		} else {
			ViewUtils.setGone(listView, true);
			ViewUtils.setGone(emptyView, true);
			// 正在加载状态
			animateVisibility(progressBar, animation);
			ViewUtils.setGone(progressBar, false);
		}

		return this;
	}

}
