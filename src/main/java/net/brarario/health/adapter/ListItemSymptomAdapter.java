/*
 * Shows each possible symptom as a row with its text and a delete button, and every row shares one
 * layout. Binding a row stores its model in the holder, and a tap on the button posts that model
 * object on the shared event bus.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.model.ListItemPossibleSymptomModel;

public class ListItemSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {

    public ListItemSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> items) {
        super(context, items);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory<ListItemPossibleSymptomModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_symptom;
    }

    static class ViewHolder implements View.OnClickListener, FactoryAdapter.ViewHolderFactory {
        TextView text;
        ImageButton delete;
        /**
         * Replaced on every bind, so a recycled row posts the item it currently shows and not an
         * earlier one.
         */
        private ListItemPossibleSymptomModel model;
        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public final void bind(Object item, int position) {
            ListItemPossibleSymptomModel model = (ListItemPossibleSymptomModel) item;
            text.setText(model.symptom);
            this.model = model;
            // The listener is set only here, after model is assigned, so onClick never sees a null
            // model.
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            BusProvider.getBus().post(model);
        }
    }
}
