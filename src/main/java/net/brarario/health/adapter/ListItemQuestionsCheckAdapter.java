/*
 * Adapts a list of question items to rows, each showing the item's content beside a checkbox for
 * its checked flag, and gives the final row a second layout through the view type. toggleCheck
 * flips an item's flag, announces the new state on the shared event bus, then redraws the tapped
 * row through the holder stored in its view tag.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.event.CheckEvent;
import net.brarario.health.model.ListItemQuestionItem;

public class ListItemQuestionsCheckAdapter extends MultiTypeFactoryAdapter<ListItemQuestionItem> {

    public ListItemQuestionsCheckAdapter(Context context, List<ListItemQuestionItem> items) {
        super(context, items);
    }

    @Override
    protected final MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemQuestionItem> createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected final int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_question;
            case 1:
                return R.layout.list_item_question_last;
            default:
        }
        return 0;
    }

    // The last row uses its own layout type.
    @Override
    public int getItemViewType(int position) {
        // With five items, positions 0 to 3 give type 0 and position 4 gives type 1, and a single
        // item at position 0 is type 1.
        return position == getCount() - 1 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values returned by getItemViewType, since Android expects view types
        // from 0 up to this count minus one.
        return 2;
    }

    static class ViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory {
        TextView text;
        CheckBox check;
        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public final void bind(Object item, int position) {
            updateView((ListItemQuestionItem) item);
        }

        public final void updateView(ListItemQuestionItem currentItem) {

            text.setText(currentItem.content);
            if (currentItem.checked) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }

    }

    public final void toggleCheck(int position, View view) {
        ListItemQuestionItem currentItem = getItem(position);
        currentItem.checked = currentItem.checked ? false : true;
        BusProvider.getBus().post(new CheckEvent(currentItem.id, currentItem.checked));
        // The row's tag must hold a ViewHolder, or the cast or the update call fails.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.updateView(currentItem);
    }
}
