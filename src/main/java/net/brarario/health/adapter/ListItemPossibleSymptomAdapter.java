/*
 * Shows a list of ListItemPossibleSymptomModel items, all in one row layout. createViewHolder
 * wraps each row view in a ViewHolder, whose bind writes the model's symptom into its single
 * TextView.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemPossibleSymptomModel;

public class ListItemPossibleSymptomAdapter
extends FactoryAdapter<ListItemPossibleSymptomModel>
{

	public ListItemPossibleSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> list)
	{
		super(context, list);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.list_item_possible_symptom;
	}

	@Override
	protected final ViewHolderFactory<ListItemPossibleSymptomModel> createViewHolder(View view)
	{
		return new ViewHolder(view);
	}

	/**
	 * Views.inject in the constructor fills text, and throws IllegalStateException if the row view
	 * has no view with that id.
	 */
	static class ViewHolder implements ViewHolderFactory
	{
		@InjectView(R.id.text) TextView text;
		
		
		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public final void bind(Object item, final int position)
		{
			// The cast assumes every item is a ListItemPossibleSymptomModel; any other type throws
			// ClassCastException before setText runs.
			ListItemPossibleSymptomModel model = (ListItemPossibleSymptomModel)item;
			text.setText(model.symptom);
		}
	}
}
