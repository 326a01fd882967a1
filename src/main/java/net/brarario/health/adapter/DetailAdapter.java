/*
 * Binds each DetailModel into a row with a title and a content view. The content is set from the
 * model's getSpannedContent rather than as plain text.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.DetailModel;

/**
 * 疾病/药品详情：每行一个标题和它的HTML内容
 */
public class DetailAdapter extends FactoryAdapter<DetailModel> {

	public DetailAdapter(Context context, List<DetailModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_detail;
	}

	@Override
	protected ViewHolderFactory<DetailModel> createViewHolder(View convertView) {
		// Both views are found once per inflated row and kept by the holder for later binds.
		final TextView title = (TextView) convertView.findViewById(R.id.title);
		final TextView content = (TextView) convertView.findViewById(R.id.content);
		return new ViewHolderFactory<DetailModel>() {
			@Override
			public void bind(DetailModel item, int position) {
				title.setText(item.title);
				content.setText(item.getSpannedContent());
			}
		};
	}
}
