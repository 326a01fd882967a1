/*
 * Pages a list built by RowItemListFragment, in which each list position is a row of several
 * items. The footer starts hidden on every bind. onScroll shows it when at least 20 items exist
 * and the pager listener has more pages, then asks for the next page once the last row is visible.
 * requestPending spans onLoadingStart to onLoadingMessage, which also hides the footer.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

public abstract class PagedRowItemFragment<V> extends RowItemListFragment<List<V>, V> implements AbsListView.OnScrollListener {
    private ResourceLoadingIndicator loadingIndicator;
    private boolean requestPending;

    @Override
    protected final void bindList(Activity activity, ListView list) {
        super.bindList(activity, list);
        if (loadingIndicator != null) {
            loadingIndicator.attachAdapterWithFooter(getHeaderFooterAdapter(), false);
        } else {
            loadingIndicator = new ResourceLoadingIndicator(activity);
            loadingIndicator.attachAdapterWithFooter(getHeaderFooterAdapter(), false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // pagerListener is set only when the fragment started without items; while it is null,
        // paging stays off.
        if (isActivityAttached() && !isItemsEmpty() && pagerListener != null && !requestPending && items.size() >= 20
                && !pagerListener.isLastPage()) {
            if (!loadingIndicator.isFooterShown()) {
                loadingIndicator.setFooterVisible(!pagerListener.isLastPage());
            } else {
                // Positions are rows of several items, so the last row (with the footer) must show.
                if (listView != null && listView.getLastVisiblePosition() >= listView.getCount() - 1) {
                    loadNextPage();
                }
            }
        }
    }

    @Override
    public final void onLoadingStart() {
        requestPending = true;
    }

    @Override
    public final void onLoadingMessage(Message msg) {
        super.onLoadingMessage(msg);
        requestPending = false;
        // Hidden after every message, so the next qualifying scroll shows it again before another
        // page is requested.
        loadingIndicator.setFooterVisible(false);
    }
}
