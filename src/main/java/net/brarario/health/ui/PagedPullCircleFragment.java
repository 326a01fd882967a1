/*
 * Both first and repeat binds attach the load-more footer hidden. onScroll shows the footer when
 * another page can be fetched, and calls loadMore once the last visible position of the inner
 * ListView reaches the item count. Paging waits on requestPending, which spans onLoadingStart to
 * onLoadingMessage.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

/**
 * Paged pull-to-refresh list; paging state comes from the parent's pager and its
 * loading flag.
 */
public abstract class PagedPullCircleFragment<V extends MultiTypeViewTypeListener> extends
        ItemPullCircleListFragment<List<V>, V> implements AbsListView.OnScrollListener {
    private ResourceLoadingIndicator loadingIndicator;
    private boolean requestPending;

    @Override
    protected final void bindAdapter(Activity activity, ListView list) {
        super.bindAdapter(activity, list);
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
        // Scroll events are taken from the inner ListView that refreshView wraps.
        refreshView.getRefreshableView().setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Both requestPending and the parent's loading must be false; e.g. with 25 items and a
        // non-last page, the first scroll shows the footer and loadMore runs once position 25 is
        // last visible.
        if (isActivityAttached() && !isDataEmpty() && pager != null && !requestPending && !loading
                && items.size() >= 20 && !pager.isLastPage()) {
            if (!loadingIndicator.isFooterShown()) {
                loadingIndicator.setFooterVisible(!pager.isLastPage());
            } else {
                ListView list = refreshView.getRefreshableView();
                if (refreshView != null && list.getLastVisiblePosition() >= items.size()) {
                    loadMore();
                }
            }
        }
    }

    @Override
    public final void onLoadingStart() {
        // The parent handles the start first; this flag then blocks paging until the next
        // message.
        super.onLoadingStart();
        requestPending = true;
    }

    @Override
    public final void onLoadingMessage(Message msg) {
        super.onLoadingMessage(msg);
        requestPending = false;
        // The footer is hidden after every message regardless of the pager; the next qualifying
        // onScroll shows it again.
        loadingIndicator.setFooterVisible(false);
    }

}
