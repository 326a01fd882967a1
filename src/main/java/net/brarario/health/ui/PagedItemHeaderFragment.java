/*
 * Adds pull-to-refresh and scroll paging to a multi-header item list. On its first call,
 * bindAdapter builds a header holding an arrow, a progress bar and a label, plus two arrow
 * rotations, and hands the header to a ResourceHFIndicator that also owns the load-more footer;
 * later calls reattach the same indicator. onTouch moves the header through its top padding as the
 * finger drags down from the list top, and calls refresh on lift once the released flag is set.
 * onScroll pages through loadMore, while the requestPending flag, set in onLoadingStart and
 * cleared in onLoadingMessage, stops further page requests in between.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.adapter.MultiTypeViewTypeListener;
import net.brarario.health.uitls.ViewUtils;

public abstract class PagedItemHeaderFragment<V extends MultiTypeViewTypeListener> extends
        ItemListMultiHeaderFragment<List<V>, V> implements View.OnTouchListener, AbsListView.OnScrollListener {

    /**
     * Label texts are read from resources on the first bind; they are static, so every instance
     * shares the values read last.
     */
    public static String labelPull;
    public static String labelRelease;
    public static String labelRefresh;
    /**
     * Y of the ACTION_DOWN that began a pull at the list top; moves are measured from it, and it
     * keeps its old value when a down lands while the list is scrolled.
     */
    private float touchStartY;
    private View headerView;
    private ImageView arrowView;
    private ProgressBar progressView;
    private TextView labelView;
    /**
     * Measured header height, used on lift to push the header fully above the list with negative
     * top padding.
     */
    private int headerHeight;
    private ResourceHFIndicator headerIndicator;

    /**
     * Linear quarter-second half turns of the arrow about its centre, held at their end angle;
     * rotateUp plays when the drag crosses the release threshold and rotateDown when it drops
     * back.
     */
    RotateAnimation rotateUp;
    RotateAnimation rotateDown;

    /**
     * Set once the drag passes the release threshold; on ACTION_UP it decides whether refresh
     * runs.
     */
    private boolean released;
    /**
     * True from onLoadingStart until onLoadingMessage; while set, onScroll neither shows the
     * footer nor loads.
     */
    private boolean requestPending;

    @Override
    protected final void bindAdapter(Activity activity, ListView list) {
        super.bindAdapter(activity, list);
        // A repeat bind, such as after the view is recreated, reattaches the existing indicator
        // without adding footer or header; onScroll and onLoadingMessage add them back through
        // setFooterVisible and showHeader.
        if (headerIndicator != null) {
            headerIndicator.attachAdapterWithHeader(getHeaderFooterAdapter(), false);
        } else {// 初始化组件
            labelPull = activity.getString(R.string.pull_to_refresh_pull_label);
            labelRelease = activity.getString(R.string.pull_to_refresh_release_label);
            labelRefresh = activity.getString(R.string.pull_to_refresh_refresh_label);

            headerView = LayoutInflater.from(activity).inflate(R.layout.component_pull_to_refresh_headers, null);
            arrowView = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
            progressView = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
            labelView = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);

            rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateUp.setInterpolator(new LinearInterpolator());
            rotateUp.setDuration(250);
            rotateUp.setFillAfter(true);
            rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateDown.setInterpolator((new LinearInterpolator()));
            rotateDown.setDuration(250);
            rotateDown.setFillAfter(true);

            // Puts label and arrow into their idle state before the indicator adds and measures
            // the header.
            resetHeader();
            headerIndicator = new ResourceHFIndicator(activity, headerView);
            headerIndicator.attachAdapter(getHeaderFooterAdapter());
        }
        // Read after the attach so the height reflects the measure done in
        // attachAdapterWithHeader; a reattach makes no new measure here.
        headerView = headerIndicator.getHeaderView();
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Touch events drive the pull header and scroll events drive paging, both handled in this
        // class.
        getListView().setOnTouchListener(this);
        getListView().setOnScrollListener(this);
    }

    private void resetHeader() {
        labelView.setText(labelPull);
        arrowView.clearAnimation();
        ViewUtils.setGone(arrowView, true);
        ViewUtils.setGone(progressView, true);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Entering the fling state clears released, so a later lift calls refresh only if the drag
        // crosses the threshold again.
        if (scrollState == SCROLL_STATE_FLING) {
            released = false;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // At its top the start of a pull is noted; the down event still goes to the list,
                // so taps and scrolls work there too.
                if (isListAtTop()) {// 检测第一个项的位置
                    ViewUtils.setGone(arrowView, false);
                    touchStartY = event.getY();
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Every lift hides the header again: a padding of minus its height, e.g. -60 for a
                // 60-pixel header, puts it just above the first row.
                headerView.setPadding(0, -headerHeight, 0, 0);
                resetHeader();
                // refresh runs only when the last move left released set; the flag is cleared
                // either way.
                if (released) {
                    refresh();
                }
                released = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag is measured since the last down at the top; pullDistance halves it, so
                // the header moves at half finger speed, and negative drags become zero.
                float deltaY = event.getY() - touchStartY;
                float pullDistance = Math.max(deltaY, 0) / 2;

                // Only downward drags while the list sits at its top are taken over; other moves
                // fall through to return false and scroll the list.
                if (isListAtTop() && deltaY > 0.001f) {
                    if (headerView != null) {
                        // Past 175 the header is pinned at a padding of 175 and released is set
                        // without touching label or arrow; e.g. deltaY 200 gives padding 175, not
                        // 100.
                        if (deltaY > 175) {
                            released = true;
                            headerView.setPadding(0, 175, 0, 0);
                            return true;
                        }

                        // Each crossing of 75 flips label, arrow and released once, because each
                        // branch checks the flag's current value.
                        if (deltaY >= 75 && !released) {
                            labelView.setText(labelRelease);
                            arrowView.clearAnimation();
                            arrowView.startAnimation(rotateUp);
                            released = true;
                        } else if (deltaY < 75 && released) {
                            labelView.setText(labelPull);
                            arrowView.clearAnimation();
                            arrowView.startAnimation(rotateDown);
                            released = false;
                        }

                        // E.g. deltaY 121 gives pullDistance 60.5, and Math.round makes the
                        // padding 61.
                        int paddingTop = Math.round(pullDistance);
                        headerView.setPadding(0, paddingTop, 0, 0);
                        return true; // 被处理过的
                    }
                    return true;
                }
                break;

        }

        // Unhandled events return false so the list scrolls normally.
        return false; // 滚动条滑动
    }

    /**
     * An adapter with no rows counts as at top; otherwise the first row must be visible with its
     * top not above the list's top padding (both measured inside the list).
     */
    private boolean isListAtTop() {
        if (getHeaderFooterAdapter().getCount() != 0) {
            if (listView.getFirstVisiblePosition() == 0) {
                View view = listView.getChildAt(0);
                if (view != null) {
                    return view.getTop() >= listView.getPaddingTop();
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Paging needs an attached activity, data, a pager, no pending request, at least 20 items
        // and more pages. The first qualifying scroll only shows the footer; later ones load once
        // the last visible position reaches items.size(), e.g. position 20 with 20 items.
        if (isActivityAttached() && !isDataEmpty() && pager != null && !requestPending && items.size() >= 20
                && !pager.isLastPage()) {
            if (!headerIndicator.isFooterShown()) {
                headerIndicator.setFooterVisible(!pager.isLastPage());
            } else {
                if (listView != null && listView.getLastVisiblePosition() >= items.size()) {
                    loadMore();
                }
            }
        }
    }

    @Override
    public final void onLoadingStart() {
        // A pending request stops onScroll from paging until the next loading message clears this
        // flag.
        requestPending = true;
    }

    @Override
    public final void onLoadingMessage(Message msg) {
        // The parent handles the message first; then paging is unblocked, the footer stays only
        // while the pager has more pages, and showHeader re-adds the header if a reattach left it
        // out.
        super.onLoadingMessage(msg);
        requestPending = false;
        headerIndicator.setFooterVisible(!pager.isLastPage());
        headerIndicator.showHeader();
    }


}
