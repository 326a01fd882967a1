/*
 * Builds list rows that each show a header and a detail area, which animates open or closed when
 * the row, or a chosen view in it, is tapped. getView wraps the views from the subclass's
 * getHeaderView and getDetailView in two containers and tags the detail container with the item
 * id. TitleViewOnClickListener reads that tag to toggle the item. expandedIds holds the ids of
 * open items in the order they were opened, and expandedItemViews maps them to row views, so that
 * under a limit the oldest open row can be collapsed. ExpandCollapseHelper animates the detail
 * container's height.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brarario.health.R;

public abstract class ExpandableListItemAdapter<T> extends FactoryAdapter<T> {

    /**
     * Layout inflated for new rows. The constructor sets it, and RootView is built in code only
     * when it is 0.
     */
    private int itemLayoutId;


    private int headerContainerId;

    private int detailContainerId;

    /**
     * Limit on how many items may be open at once. The constructor leaves it at its default of 0,
     * which means no limit, and at 0 getView and onClick do not fill expandedItemViews.
     */
    private int maxExpanded;
    /**
     * Id of the view in the row that takes the tap. At 0 the whole row takes it.
     */
    private int clickViewId;

    /**
     * Ids of open items, oldest first, because onClick appends new ids and evicts index 0. With
     * FactoryAdapter's getItemId, these ids are positions.
     */
    private List<Long> expandedIds;

    /**
     * Row view currently showing each open item, so an item evicted by the limit can still be
     * collapsed on screen.
     */
    private Map<Long, View> expandedItemViews;

    private Context context;

    protected ExpandableListItemAdapter(final Context context, final List<T> items) {
        super(context, items);
        this.context = context;
        itemLayoutId = R.layout.expandable_list_item;
        headerContainerId = R.id.header_container;
        detailContainerId = R.id.detail_container;
        expandedIds = new ArrayList<>();
        expandedItemViews = new HashMap<>();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        ViewGroup view = (ViewGroup) convertView;
        if (view == null) {
            if (itemLayoutId == 0) {
                view = new RootView(context);
            } else {
                view = (ViewGroup) LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
            }
            viewHolder = new ViewHolder();
            viewHolder.headerContainer = (ViewGroup) view.findViewById(headerContainerId);
            viewHolder.detailContainer = (ViewGroup) view.findViewById(detailContainerId);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (maxExpanded > 0) {
            //检查保存的expands，这样只最大化数目的视图详情保存记忆
            if (expandedIds.contains(getItemId(position))) {
                // Rebinding an open item records the row that now shows it, replacing any row it
                // was shown in before.
                expandedItemViews.put(getItemId(position), view);
            } else {
                if (expandedItemViews.containsValue(view) && !expandedIds.contains(getItemId(position))) {
                    expandedItemViews.remove(getItemId(position));
                }
            }
        }

        // The previous detail view is passed back for reuse. The container is rebuilt only when
        // the subclass returns a different instance.
        View detailView = getDetailView(position, viewHolder.detailView, viewHolder.detailContainer);
        if (detailView != viewHolder.detailView) {
            viewHolder.detailContainer.removeAllViews();
            viewHolder.detailContainer.addView(detailView);
        }

        viewHolder.detailView = detailView;
        // Visibility follows expandedIds rather than the recycled view's old state, so a row
        // reused for another item does not carry over its open state.
        viewHolder.detailContainer.setVisibility(expandedIds.contains(getItemId(position)) ? View.VISIBLE : View.GONE);
        // The tag is refreshed on every bind, so a click listener set on an earlier bind of this
        // row still toggles the item shown now.
        viewHolder.detailContainer.setTag(getItemId(position));
        ViewGroup.LayoutParams detailParams = viewHolder.detailContainer.getLayoutParams();
        // Collapse leaves the height at 0 and expand leaves it at a fixed measured value.
        // Resetting it to WRAP_CONTENT lets the content size itself after a rebind.
        detailParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.detailContainer.setLayoutParams(detailParams);


        View headerView = getHeaderView(position, viewHolder.headerView, viewHolder.headerContainer);
        if (headerView != viewHolder.headerView) {
            viewHolder.headerContainer.removeAllViews();
            viewHolder.headerContainer.addView(headerView);
            // The listener is attached only when the header view changes. That is enough because
            // it holds this row's detail container, whose tag is updated above on every bind.
            if (clickViewId == 0) {
                view.setOnClickListener(new TitleViewOnClickListener(viewHolder.detailContainer));
            } else {
                View clickView = view.findViewById(clickViewId);
                clickView.setOnClickListener(new TitleViewOnClickListener(viewHolder.detailContainer));
            }
        }

        viewHolder.headerView = headerView;
        return view;
    }

    /**
     * Neither this nor getLayoutId is reached, because getView is overridden. They only satisfy
     * FactoryAdapter.
     */
    @Override
    protected final ViewHolderFactory<T> createViewHolder(View view) {
        return null;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }


    /**
     * Id of the ImageView inside the clicked view whose arrow icon onClick swaps.
     */
    public abstract int getToggleViewId();


    /**
     * Called on every bind with the previously returned header as convertView. It is null the
     * first time a row is built.
     */
    public abstract View getHeaderView(int position, View convertView, ViewGroup parent);


    public abstract View getDetailView(int position, View convertView, ViewGroup parent);

    private static class ViewHolder {
        ViewGroup headerContainer;
        ViewGroup detailContainer;
        View headerView;
        View detailView;
    }

    /**
     * Fallback row, used when itemLayoutId is 0, with a header frame stacked vertically above a
     * detail frame.
     */
    private static class RootView extends LinearLayout {

        private ViewGroup headerFrame;

        private ViewGroup detailFrame;

        public RootView(final Context context) {
            super(context);
            setOrientation(VERTICAL);
            headerFrame = new FrameLayout(getContext());
            headerFrame.setId(10000);
            this.addView(headerFrame);
            detailFrame = new FrameLayout(getContext());
            detailFrame.setId(10001);
            this.addView(detailFrame);
        }
    }

    private static class ExpandCollapseHelper {

        /**
         * Shrinks the view from its current height to 0, then hides it once the animation ends.
         */
        public static void collapse(final View view) {
            ValueAnimator animator = createAnimator(view, view.getHeight(), 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
            animator.start();
        }

        public static void expand(final View view) {
            view.setVisibility(View.VISIBLE);
            // Measured at the row's inner width with an unspecified height, the view reports the
            // full height of its wrapped content as the animation's end value.
            final View parent = (View) view.getParent();
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth()
                    - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            view.measure(widthSpec, heightSpec);
            createAnimator(view, 0, view.getMeasuredHeight()).start();
        }


        /**
         * On each frame the animated value is written into the view's layout height, so the view
         * resizes as the value moves from start to end.
         */
        private static ValueAnimator createAnimator(final View view, final int start, final int end) {
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                    int value = (Integer) valueAnimator.getAnimatedValue();

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = value;
                    view.setLayoutParams(layoutParams);
                }
            });
            return animator;
        }
    }

    private class TitleViewOnClickListener implements View.OnClickListener {

        private View detailView;

        private TitleViewOnClickListener(final View detailView) {
            this.detailView = detailView;
        }

        @Override
        public void onClick(final View view) {
            // Open state is read from visibility, which getView keeps in step with expandedIds.
            final boolean open = this.detailView.getVisibility() == View.VISIBLE;

            // When the limit is reached, the oldest expanded item is collapsed first
            if ((!open) && (maxExpanded > 0)) {
                // For example, with maxExpanded 2 and expandedIds [1, 4], opening item 7 collapses
                // item 1 if its row is still known, leaving [4, 7].
                if (expandedIds.size() >= maxExpanded) {
                    Long key = expandedIds.get(0);
                    View v = expandedItemViews.get(key);
                    if (v != null) {
                        ViewHolder viewHolder = (ViewHolder) v.getTag();
                        ExpandCollapseHelper.collapse(viewHolder.detailContainer);
                        expandedItemViews.remove(expandedIds.get(0));
                    }
                    // The oldest id is dropped even when its row view is not cached, so the count
                    // stays within the limit.
                    expandedIds.remove(expandedIds.get(0));
                }
            }
            if (open) {
                ExpandCollapseHelper.collapse(this.detailView);
                expandedIds.remove(this.detailView.getTag());
                expandedItemViews.remove(this.detailView.getTag());
            } else {
                ExpandCollapseHelper.expand(this.detailView);
                expandedIds.add((Long) this.detailView.getTag());
                if (maxExpanded > 0) {
                    // The detail container's parent is taken as the row whose tag holds the
                    // ViewHolder, so the container must be a direct child of the row view.
                    View clickedItemView = (View) detailView.getParent();
                    expandedItemViews.put((Long) detailView.getTag(), clickedItemView);
                }
            }

            // The icon shows the new state, so a row that was open gets the collapsed arrow.
            ImageView imageView = (ImageView) view.findViewById(getToggleViewId());
            if (open) {
                imageView.setImageResource(R.drawable.ic_arrow_collapsed);
            } else {
                imageView.setImageResource(R.drawable.ic_arrow_expanded);
            }
        }
    }

}
