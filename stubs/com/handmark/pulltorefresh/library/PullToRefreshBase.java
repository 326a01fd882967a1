// Stand-in for Handmark's Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase):
// a vertical wrapper around the refreshable view with a header line shown while refreshing
// (a list holds that header as its first row, so its adapter comes back wrapped, as upstream).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView header;
    private final T refreshableView;
    private OnRefreshListener<T> onRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * This stub tracks no pull gesture: only setRefreshing starts a refresh, unlike upstream,
     * where pulling down does.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setVisibility(GONE);
        refreshableView = createRefreshableView(context, attrs);
        // As upstream, a list carries the loading header as its own first row.
        if (refreshableView instanceof ListView) {
            ((ListView) refreshableView).addHeaderView(header, null, false);
        } else {
            addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** Shows the header and tells the listener at once, as a pull would. */
    public final void setRefreshing() {
        header.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    public final void onRefreshComplete() {
        header.setVisibility(GONE);
    }

    /** The header itself carries the "last updated" label. */
    public final PullToRefreshBase<T> getLoadingLayoutProxy() {
        // Upstream returns an ILoadingLayout, not the wrapper.
        return this;
    }

    public final void setLastUpdatedLabel(CharSequence label) {
        header.setText(label);
    }

    /** Called by the app under this short name after every load; its upstream role is unknown, so it does nothing. */
    public void a() {
    }

    /** Called by the app under this short name once the adapter is bound; upstream role unknown, nothing to do. */
    public void b() {
    }
}
