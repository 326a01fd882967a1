/*
 * Binds each body part's name into the single text view of the list_item_possible_symptom row
 * layout, through FactoryAdapter's layout and holder hooks.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemBodyModel;

/**
 * 身体部位列表，每行显示部位名
 */
public class BodyListAdapter extends FactoryAdapter<ListItemBodyModel> {

	public BodyListAdapter(Context context, List<ListItemBodyModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_possible_symptom;
	}

	@Override
	protected ViewHolderFactory<ListItemBodyModel> createViewHolder(View convertView) {
		// The text view is looked up once per inflated row and captured by the holder, so binding
		// a recycled row only calls setText.
		final TextView text = (TextView) convertView.findViewById(R.id.text);
		return new ViewHolderFactory<ListItemBodyModel>() {
			@Override
			public void bind(ListItemBodyModel item, int position) {
				text.setText(item.name);
			}
		};
	}
}
