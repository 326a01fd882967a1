/*
 * Pages a multi-type item list as the user scrolls to its end, using a load-more footer owned by a
 * ResourceLoadingIndicator. onScroll first shows the footer once at least 20 items and more pages
 * exist, then calls loadMore when the last visible position reaches the item count.
 * requestPending, set in onLoadingStart and cleared in onLoadingMessage, blocks paging in between.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

public abstract class PagedItemMutiFragment<V extends MultiTypeViewTypeListener> extends
        ItemListMultiTypeFragment<List<V>, V> implements AbsListView.OnScrollListener {
    private ResourceLoadingIndicator loadingIndicator;
    private boolean requestPending;

    @Override
    protected final void bindAdapter(Activity activity, ListView list) {
        super.bindAdapter(activity, list);
        // Only the first bind attaches with the footer shown; a repeat bind reattaches the same
        // indicator with the footer hidden until onScroll shows it.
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
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. with 20 items and a non-last page, the first such scroll only adds the footer, and
        // loadMore fires once position 20 is the last visible one.
        if (isActivityAttached() && !isDataEmpty() && pager != null && !requestPending && items.size() >= 20
                && !pager.isLastPage()) {
            if (!loadingIndicator.isFooterShown()) {
                loadingIndicator.setFooterVisible(!pager.isLastPage());
            } else {
                if (listView != null && listView.getLastVisiblePosition() >= items.size()) {
                    loadMore();
                }
            }
        }
    }

    @Override
    public final void onLoadingStart() {
        // A pending request blocks paging until the next loading message.
        requestPending = true;
    }

    @Override
    public final void onLoadingMessage(Message msg) {
        super.onLoadingMessage(msg);
        requestPending = false;
        // After each message the footer stays only while the pager has more pages.
        loadingIndicator.setFooterVisible(!pager.isLastPage());
    }

}
