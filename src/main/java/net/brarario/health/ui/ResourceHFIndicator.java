/*
 * Holds a pull header and a load-more footer for one HeaderFooterListAdapter and tracks whether
 * each is currently added. attachAdapterWithHeader either adds both, measures the header and hides
 * it above the list with negative top padding, or only records the adapter with both flags
 * cleared. setFooterVisible and showHeader then change the adapter only when the recorded state
 * differs, so repeated calls add nothing twice.
 */
package net.brarario.health.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.brarario.health.R;

public class ResourceHFIndicator {

    /**
     * Null until an attach call; before then setFooterVisible only records the flag.
     */
    private HeaderFooterListAdapter<?> adapter;
    private View footerView;
    private TextView footerLabel;
    private boolean footerShown;

    private View headerView;
    /**
     * Measured header height; it stays 0 if measuring throws on the first attach.
     */
    private int headerHeight;
    private boolean headerAttached;

    /**
     * The footer is inflated here, while the header comes from the caller and is kept as given.
     */
    public ResourceHFIndicator(Context context, View headerView) {
        footerView = LayoutInflater.from(context).inflate(R.layout.component_load_more, null);
        footerLabel = (TextView) footerView.findViewById(R.id.load_more_label);
        footerLabel.setText(R.string.loading_more);

        this.headerView = headerView;
    }

    public final ResourceHFIndicator attachAdapter(HeaderFooterListAdapter<?> adapter) {
        return attachAdapterWithHeader(adapter, true);
    }


    public final ResourceHFIndicator attachAdapterWithHeader(HeaderFooterListAdapter<?> adapter,
                                                             boolean show) {
        this.adapter = adapter;
        if (show) {
            adapter.addFooter(footerView);
            adapter.addHeader(headerView);
            try {
                ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // Width spec from a zero parent spec and the header's own width; only the
                // resulting height is used.
                int width = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
                int height = getHeightMeasureSpec(layoutParams);
                headerView.measure(width, height);
                // If measure throws, headerHeight keeps its earlier value, 0 at first, so the
                // padding below leaves the header fully shown.
                headerHeight = headerView.getMeasuredHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
            headerView.setPadding(0, -headerHeight, 0, 0);
        }
        // With show false both flags are false, so a later setFooterVisible(true) or showHeader
        // adds the view instead of skipping it.
        footerShown = show;
        headerAttached = show;
        return this;
    }


    private int getHeightMeasureSpec(ViewGroup.LayoutParams layoutParams) {
        int i;
        // MATCH_PARENT and WRAP_CONTENT are negative, so only an explicit pixel height gives an
        // exact spec; e.g. 120 yields EXACTLY 120, and anything else leaves the height
        // unconstrained.
        if (layoutParams.height > 0) {
            i = View.MeasureSpec.makeMeasureSpec(
                    layoutParams.height, View.MeasureSpec.EXACTLY);
        } else {
            i = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
        }
        return i;
    }

    public final View getHeaderView() {
        return headerView;
    }

    public final ResourceHFIndicator setFooterVisible(final boolean visible) {
        // Touching the adapter only on a change keeps the footer from being added twice or removed
        // when absent.
        if (footerShown != visible) {
            if (adapter != null) {
                if (visible) {
                    adapter.addFooter(footerView);
                } else {
                    adapter.removeFooter(footerView);
                }
            }
        }
        footerShown = visible;
        return this;
    }

    public final ResourceHFIndicator showHeader() {
        // The header is never removed here; it is only added when no attach added it.
        if (!headerAttached && adapter != null) {
            adapter.addHeader(headerView);
        }
        headerAttached = true;
        return this;
    }

    public final boolean isFooterShown() {
        return footerShown;
    }
}
