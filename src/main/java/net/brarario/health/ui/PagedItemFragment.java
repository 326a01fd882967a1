package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

public abstract class PagedItemFragment<V> extends ItemListFragment<List<V>, V>
		implements AbsListView.OnScrollListener {
	

	/**
	 * Created once and reattached to each new adapter, so the view can be rebuilt without stacking
	 * a second indicator.
	 */
	private ResourceLoadingIndicator loadingIndicator;
	
	private boolean loading;

	@Override
	protected final void bindAdapter(Activity activity, ListView listView) {
		super.bindAdapter(activity, listView);
		if (loadingIndicator != null) {
			loadingIndicator.attachAdapterWithFooter(getHeaderFooterAdapter(), false);
		} else {
			loadingIndicator = new ResourceLoadingIndicator(activity);
			loadingIndicator.attachAdapter(getHeaderFooterAdapter());
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// No paging until at least 20 items have loaded, none while a request is pending, and none
		// after the last page. The first qualifying scroll only shows the indicator. A later
		// scroll loads more once the last visible position reaches data.size(). Example: with 20
		// items in positions 0 to 19, position 20 is the first row past the data.
		if (!isActivityAttached() || isDataEmpty())
			return;
		if (pagerListener == null || loading){
			return;
		}
		if (data.size() <20)
			return;
		
		//若在最后一页，不加载
		if (pagerListener.isLastPage()){
			return;
		}
			
		if (!loadingIndicator.isFooterShown())
			loadingIndicator.setFooterVisible(!pagerListener.isLastPage());
		else if (listView != null && (listView.getLastVisiblePosition() >= data.size()))
			loadMore();
	}

	/**
	 * Marks a request as pending, so scrolling cannot queue another load until the next loading
	 * message clears it.
	 */
	@Override
	public final void onLoadingStart() {
		loading = true;
	}

	@Override
	public final void onLoadingMessage(Message message) {
		// The indicator is hidden once the pager reports the last page.
		super.onLoadingMessage(message);
		loading = false;
		loadingIndicator.setFooterVisible(!pagerListener.isLastPage());
	}
}
