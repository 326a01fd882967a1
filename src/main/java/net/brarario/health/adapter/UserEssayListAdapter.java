/*
 * Feeds a list of ListItemEssayModel items to FactoryAdapter, naming the row layout and making one
 * view holder per row view. The holder's fields are filled by Views.inject when it is built, and
 * bind writes one item's text into them.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemEssayModel;

public class UserEssayListAdapter extends
        FactoryAdapter<ListItemEssayModel> {


    public UserEssayListAdapter(Context context, List<ListItemEssayModel> essayModels) {
        super(context, essayModels);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_user_essay;
    }

    @Override
    protected ViewHolderFactory<ListItemEssayModel> createViewHolder(View v) {
        return new ViewHolder(v);
    };

    static class ViewHolder implements ViewHolderFactory {

        TextView title;

        TextView content;

        TextView reply;

        TextView time;

        TextView look;

        @Override
        public void bind(Object obj, int index) {
            // The cast throws ClassCastException if the adapter passes any other type.
            ListItemEssayModel bean = (ListItemEssayModel) obj;
            time.setText(bean.date);
            // Fields map crosswise: the item's name goes to the title view, and the item's title
            // goes to the content view.
            title.setText(bean.name);
            content.setText(bean.title);
            // The counts are turned into strings by concatenating them with an empty string.
            reply.setText(bean.replyCount + "");
            look.setText(bean.viewCount + "");
        }

        public ViewHolder(View view) {
            // Must run before bind, because bind uses the fields that this call fills.
            Views.inject(this, view);
        }
    }

}
