/*
 * Shows a list whose rows each hold several items, switching between a progress bar, an empty
 * placeholder and the list as loading proceeds. onViewCreated finds the views and calls bindList.
 * bindList wraps the subclass's FactoryAdapter in a HeaderFooterListAdapter, and that in a
 * MultiItemRowListAdapter given the screen width and AppConfig.rowListColumns. onActivityCreated
 * either shows retained items or creates the pager listener and loads the first page; appendItems
 * and the loading callbacks then refresh the adapter and the visible view through updateViewState.
 */
package net.brarario.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.AppConfig;
import net.brarario.health.OnLoadingDialogListener;
import net.brarario.health.R;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.MultiItemRowListAdapter;
import net.brarario.health.uitls.PhoneStateUtils;
import net.brarario.health.uitls.ViewUtils;

public abstract class RowItemListFragment<E extends List<V>, V> extends DialogFragment implements OnLoadingDialogListener<E>,
        MultiItemRowListAdapter.MultiItemRowListener {

    /**
     * Created once by createItems and kept across view recreation; appendItems adds to it in
     * place.
     */
    protected E items;
    protected ListView listView;
    protected View placeholderView;
    protected ProgressBar progressView;
    protected TextView messageView;
    protected ImageView iconView;

    /**
     * Whether list or placeholder is currently chosen over the progress bar; updateViewState
     * redoes visibility only when asked for the other value, apart from swapping list and
     * placeholder.
     */
    protected boolean contentShown;
    /**
     * Set only when the fragment starts with no items, and stays null otherwise.
     */
    protected ListPagerRequestListener pagerListener;

    /**
     * Outermost adapter on the list; getHeaderFooterAdapter unwraps it back to the header/footer
     * wrapper.
     */
    MultiItemRowListAdapter rowAdapter;

    protected final boolean isItemsEmpty() {
        return this.items == null || this.items.isEmpty();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Items that survive view recreation are shown at once without animation, and no request
        // is made.
        if (!isItemsEmpty()) {
            updateViewState(true, false);
        } else {
            pagerListener = createRequestListener();
            pagerListener.loadFirstPage();
        }
    }

    @Override
    public void onLoadingStart() {
        // Asks for the progress state; this has effect only when content is shown, since the call
        // does nothing while contentShown is already false.
        updateViewState(false, true);
    }

    @Override
    public void onLoadingMessage(Message msg) {
        // A message whose what is 200 changes nothing here; any other refreshes a non-empty list
        // or fades in the placeholder when the list is empty.
        if (msg.what != 200) {
            if (!items.isEmpty()) {
                notifyAdapterChanged();
            } else {
                updateViewState(true, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_page_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view's first updateViewState(true, ...) counts as a change and sets
        // all three views.
        contentShown = false;
        placeholderView = null;
        progressView = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(android.R.id.list);
        progressView = (ProgressBar) view.findViewById(R.id.progress_bar);
        placeholderView = view.findViewById(R.id.empty_placeholder);
        messageView = (TextView) view.findViewById(R.id.empty_message);
        iconView = (ImageView) view.findViewById(R.id.empty_icon);

        // listView must already be found, because bindList builds the header/footer wrapper on the
        // field and sets the adapter on its argument, the same view here.
        bindList(getActivity(), listView);
    }

    /**
     * 绑定
     */
    protected void bindList(Activity activity, ListView list) {
        // Created only once per fragment instance, so rebinding after view recreation keeps the
        // loaded items.
        if (items == null) {
            items = createItems();
        }

        int screenWidth = PhoneStateUtils.getScreenWidth(getActivity());
        FragmentActivity context = getActivity(); // 内容的上下文对象
        FactoryAdapter<V> adapter = createAdapter(items);
        HeaderFooterListAdapter<FactoryAdapter<V>> wrapper = new HeaderFooterListAdapter<FactoryAdapter<V>>(listView, adapter);
        int columns = AppConfig.rowListColumns;

        this.rowAdapter = new MultiItemRowListAdapter(context, wrapper, screenWidth, columns);
        // Row callbacks from the row adapter come back to this fragment.
        this.rowAdapter.setRowListener(this);
        list.setAdapter(this.rowAdapter);
    }

    protected abstract ListPagerRequestListener createRequestListener();

    protected abstract E createItems();

    protected abstract FactoryAdapter<V> createAdapter(final List<V> items);

    public final void loadNextPage() {
        // Skipped when no activity is attached; pagerListener must be non-null, which
        // PagedRowItemFragment checks before calling.
        if (isActivityAttached()) {
            pagerListener.loadNextPage();
        }
    }

    public final void appendItems(E newItems) {
        // New items are dropped if the list was never created, but the views are still updated.
        if (items != null) {
            items.addAll(newItems);
        }
        // Fades content in only when the fragment is resumed; otherwise the views switch without
        // animation.
        updateViewState(true, isResumed());
        notifyAdapterChanged();
    }

    public final ListView getListView() {
        return listView;
    }

    protected final HeaderFooterListAdapter<FactoryAdapter<V>> getHeaderFooterAdapter() {
        // Returns null before onViewCreated and after onDestroyView; otherwise the list's adapter
        // is taken to be the MultiItemRowListAdapter set by bindList.
        if (listView != null) {
            MultiItemRowListAdapter wrapper = (MultiItemRowListAdapter) listView.getAdapter();
            @SuppressWarnings("unchecked")
            HeaderFooterListAdapter<FactoryAdapter<V>> adapter = (HeaderFooterListAdapter<FactoryAdapter<V>>) wrapper
                    .getWrappedAdapter();
            return adapter;
        }
        return null;
    }

    private RowItemListFragment<E, V> notifyAdapterChanged() {
        HeaderFooterListAdapter<FactoryAdapter<V>> adapter = getHeaderFooterAdapter();
        if (adapter != null) {
            // Only the inner FactoryAdapter is notified; a null adapter at either level makes this
            // a no-op.
            FactoryAdapter<V> wrapped = adapter.getAdapter();
            if (wrapped != null) {
                wrapped.notifyDataSetChanged();
            }
        }
        return this;
    }

    private RowItemListFragment<E, V> animateView(final View view, final boolean animate) {
        if (view != null) {
            if (animate) {
                // The platform fade-in plays on the view about to be shown; false cancels any
                // running animation instead.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                view.startAnimation(animation);
            } else {
                view.clearAnimation();
            }
        }
        return this;
    }

    private RowItemListFragment<E, V> updateViewState(boolean somethingToShow, final boolean animate) {
        if (isActivityAttached() && listView != null) {
            // Example: with contentShown false, a call with (true, true) and three items hides
            // progress and placeholder, fades in and shows the list, and sets contentShown to
            // true.
            if (somethingToShow != contentShown) {
                contentShown = somethingToShow;
                if (contentShown) {
                    if (!items.isEmpty()) {
                        ViewUtils.setGone(progressView, true);
                        ViewUtils.setGone(placeholderView, true);
                        animateView(listView, animate);
                        ViewUtils.setGone(listView, false);
                    } else {
                        ViewUtils.setGone(progressView, true);
                        ViewUtils.setGone(listView, true);
                        animateView(placeholderView, animate);
                        ViewUtils.setGone(placeholderView, false);
                    }
                } else {
                    ViewUtils.setGone(listView, true);
                    ViewUtils.setGone(placeholderView, true);
                    animateView(progressView, animate);
                    ViewUtils.setGone(progressView, false);
                }
            } else if (somethingToShow) {
                if (items.isEmpty()) {
                    ViewUtils.setGone(listView, true);
                    ViewUtils.setGone(placeholderView, false);
                } else {
                    ViewUtils.setGone(placeholderView, true);
                    ViewUtils.setGone(listView, false);
                }
            }
        }
        return this;
    }

    protected final RowItemListFragment<E, V> setEmptyIcon(int iconResId) {
        // Does nothing before the view exists.
        if (iconView != null) {
            iconView.setImageResource(iconResId);
        }
        return this;
    }
}
