/*
 * Lays out every row of a ListAdapter as a direct child of this LinearLayout, with a per-position
 * view cache but no scrolling. setAdapter swaps the data-set observer and prepares the caches.
 * Every data change then calls rebuildViews, which removes all children and asks the adapter for
 * each row again, offering the view last built for that position. Enabled rows get a click
 * listener kept per position, which forwards that position to the OnItemClickListener.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class LinearListView extends LinearLayout {
        
    /** Store cached views */
    private SparseArray<View> viewCache;
    /**
     * Holds one listener per position, created lazily and reused across rebuilds.
     */
    private SparseArray<InternalOnClickListener> clickListeners;
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
    /** The item clicklistener */
    private OnItemClickListener itemClickListener;
    private View emptyView;
    /**
     * The adapter that provides views
     */
    private ListAdapter adapter;
    /** The dataset observer */
    private DataSetObserver observer = new DataSetObserver() {

        @Override
        public void onChanged() {
            rebuildViews();
        }

    };
    
    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public final void setAdapter(ListAdapter adapter) {
    	
        // The old adapter is unregistered first so that its data changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }

        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(observer);
            if (viewCache == null) {
                viewCache = new SparseArray<View>(this.adapter.getCount());
            } else {
                // Cached views came from the previous adapter, so they are dropped; click
                // listeners hold only positions, so they are kept.
                viewCache.clear();
            }
            if (clickListeners == null) {
                clickListeners = new SparseArray<LinearListView.InternalOnClickListener>(this.adapter.getCount());
            }
        }
        rebuildViews();
    }
    
    final void rebuildViews() {
        // Remove all existing views, if any:
    	removeAllViews();

        // A null adapter counts as empty, and the row loop below is then skipped entirely.
        boolean isEmpty = (adapter == null || adapter.isEmpty());
        if (isEmpty) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                // When an empty view is available it takes this layout's place on screen; without
                // one, the layout stays visible with no children.
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            setVisibility(View.VISIBLE);
        }

        // Show views
        if (this.adapter != null) {
        	
            for (int i = 0; i < this.adapter.getCount(); i++) {
                // The cached view for position i is offered for reuse, and whatever the adapter
                // returns replaces it in the cache.
                View view = adapter.getView(i, viewCache.get(i), this);
                if (adapter.isEnabled(i)) {
                    view.setClickable(true);
                    InternalOnClickListener listener = clickListeners.get(i);
                    if (listener == null) {
                              listener = new InternalOnClickListener();
                              clickListeners.put(i, listener);
                    }
                    listener.setPosition(i);
                    view.setOnClickListener(listener);
                } else {
                    view.setOnClickListener(null);
                    view.setClickable(false);
                }

                viewCache.put(i, view);
                addView(view);
            }
        }
    }
    
    private class InternalOnClickListener implements View.OnClickListener {
        int position;
        
        public final void setPosition(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // Clicks that arrive before a listener and an adapter are both set are ignored.
            if (itemClickListener == null || adapter == null) {
                return;
            }
            adapter.getItemId(position);
            itemClickListener.onItemClick(position);
        }
    }
    
}
