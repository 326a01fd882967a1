/*
 * Owns one load-more footer view and adds it to, or removes it from, a HeaderFooterListAdapter
 * while remembering whether it is shown. attachAdapterWithFooter records the adapter and
 * optionally adds the footer. setFooterVisible then changes the adapter only when the requested
 * state differs from the recorded one.
 */
package net.brarario.health.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.brarario.health.R;

public class ResourceLoadingIndicator {

    private HeaderFooterListAdapter<?> adapter;
    private final View footerView;
    /**
     * Recorded even when no adapter is set, so later calls compare against it.
     */
    private boolean footerShown;
    private final TextView footerLabel;

    public ResourceLoadingIndicator(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.component_load_more, null);
        footerLabel = (TextView) footerView.findViewById(R.id.load_more_label);
        footerLabel.setText(R.string.loading_more);
    }

    public final ResourceLoadingIndicator attachAdapter(HeaderFooterListAdapter<?> adapter) {
        return attachAdapterWithFooter(adapter, true);
    }

    public final ResourceLoadingIndicator attachAdapterWithFooter(HeaderFooterListAdapter<?> adapter,
                                                                  boolean show) {
        this.adapter = adapter;
        // With show false the footer is not added and footerShown becomes false, so the next
        // setFooterVisible(true) adds it.
        if (show) {
            adapter.addFooter(footerView);
        }
        footerShown = show;
        return this;
    }

    public final ResourceLoadingIndicator setFooterVisible(final boolean visible) {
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

    public final boolean isFooterShown() {
        return footerShown;
    }
}
