/*
 * Binds each possible disease's name into the single text view of the list_item_possible_symptom
 * row layout, through FactoryAdapter's layout and holder hooks.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemDiseaseModel;

/**
 * 可能的疾病列表，每行显示疾病名
 */
public class PossiableDiseaseListAdapter extends FactoryAdapter<ListItemDiseaseModel> {

	public PossiableDiseaseListAdapter(Context context, List<ListItemDiseaseModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_possible_symptom;
	}

	@Override
	protected ViewHolderFactory<ListItemDiseaseModel> createViewHolder(View convertView) {
		// The text view is found once per inflated row and captured by the holder, so binding a
		// recycled row only calls setText.
		final TextView text = (TextView) convertView.findViewById(R.id.text);
		return new ViewHolderFactory<ListItemDiseaseModel>() {
			@Override
			public void bind(ListItemDiseaseModel item, int position) {
				text.setText(item.name);
			}
		};
	}
}
