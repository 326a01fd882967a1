/*
 * Shows another user's posts in the list_item_user_essay row, with text, date, reply and view
 * counts. The layout and binding come from FactoryAdapter's hooks.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.OtherCenterModel;

/**
 * 他人主页的帖子列表，行布局与UserEssayListAdapter相同
 */
public class OtherCenterListAdapter extends FactoryAdapter<OtherCenterModel.ExtraListDataModle> {

	public OtherCenterListAdapter(Context context, List<OtherCenterModel.ExtraListDataModle> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_user_essay;
	}

	@Override
	protected ViewHolderFactory<OtherCenterModel.ExtraListDataModle> createViewHolder(View v) {
		// All five views are found once per inflated row and kept by the holder, so later binds
		// only set text.
		final TextView title = (TextView) v.findViewById(R.id.user_essay_title);
		final TextView content = (TextView) v.findViewById(R.id.essay_content);
		final TextView reply = (TextView) v.findViewById(R.id.reply);
		final TextView time = (TextView) v.findViewById(R.id.time);
		final TextView look = (TextView) v.findViewById(R.id.look);
		return new ViewHolderFactory<OtherCenterModel.ExtraListDataModle>() {
			@Override
			public void bind(OtherCenterModel.ExtraListDataModle item, int position) {
				title.setText(item.name);
				content.setText(item.title);
				time.setText(item.date);
				// The counts are appended to an empty string to make them text; a bare int given
				// to setText would be taken as a string resource id.
				reply.setText(item.replyCount + "");
				look.setText(item.viewCount + "");
			}
		};
	}
}
