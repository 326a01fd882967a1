/*
 * Lists a hospital's extra detail entries with a row look that depends on position. A lone item,
 * the first, a middle one and the last each get their own layout and holder type. getItemViewType
 * picks the type, getLayoutId and createViewHolder map it to a layout and a holder, and every
 * holder sets only the entry's name.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.HospitalDetailModel;

public class ListItemHospitalDetailAdapter
		extends
		MultiTypeFactoryAdapter<HospitalDetailModel.ExtraListDataModle> {

	public ListItemHospitalDetailAdapter(Context context,
			List<HospitalDetailModel.ExtraListDataModle> content) {
		super(context, content);
	}

	/**
	 * Returns type 0 for a single-item list, 1 for the first of several, 3 for the last and 2
	 * otherwise; with five items, positions 0 to 4 give 1, 2, 2, 2, 3.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			if (position == getCount() - 1) {
				return 0;
			} else {
				return 1;

			}
		} else if (position == getCount() - 1) {
			return 3;
		}
		return 2;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	protected final int getLayoutId(int itemViewType) {
		int layoutId;
		switch (itemViewType) {
		case 0:
			layoutId = R.layout.list_item_hospital_detail;
			break;
		case 1:
			layoutId = R.layout.list_item_hospital_detail_top;
			break;
		case 2:
			layoutId = R.layout.list_item_hospital_detail_center;
			break;
		case 3:
			layoutId = R.layout.list_item_hospital_detail_bottom;
			break;

		// Unreachable from getItemViewType, which returns only 0 to 3; any other value falls back
		// to the center layout.
		default:
			layoutId = R.layout.list_item_hospital_detail_center;

			break;
		}
		return layoutId;
	}

	@Override
	protected final MultiTypeViewHolderFactory<HospitalDetailModel.ExtraListDataModle> createViewHolder(
			View convertView, int itemViewType) {
		MultiTypeViewHolderFactory<HospitalDetailModel.ExtraListDataModle> multiTypeViewHolderFactory;
		// Each type gets the holder class matching its layout in getLayoutId; the four holders
		// bind the same way, so rows differ only in layout.
		switch (itemViewType) {
		case 0:
			multiTypeViewHolderFactory = new ViewHolder(convertView);
			break;
		case 1:
			multiTypeViewHolderFactory = new ViewHolderTop(convertView);
			break;
		case 2:
			multiTypeViewHolderFactory = new ViewHolderCenter(convertView);
			break;
		case 3:
			multiTypeViewHolderFactory = new ViewHolderBottom(convertView);
			break;

		default:
			multiTypeViewHolderFactory = new ViewHolderCenter(convertView);
			break;
		}
		return multiTypeViewHolderFactory;
	}

	static class ViewHolderTop implements
			MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<HospitalDetailModel.ExtraListDataModle> {

		@SuppressWarnings("unused")
		TextView nameView;

		public ViewHolderTop(View v) {
			Views.inject(this, v);
		}

		@Override
		public final void bind(
				HospitalDetailModel.ExtraListDataModle data, int position) {
			nameView.setText(data.name);
		}
	}

	static class ViewHolderBottom
			implements
			MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<HospitalDetailModel.ExtraListDataModle> {

		@SuppressWarnings("unused")
		TextView nameView;

		public ViewHolderBottom(View v) {
			Views.inject(this, v);
		}

		@Override
		public final void bind(
				HospitalDetailModel.ExtraListDataModle data, int position) {
			nameView.setText(data.name);
		}
	}

	static class ViewHolderCenter implements
			MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<HospitalDetailModel.ExtraListDataModle> {

		@SuppressWarnings("unused")
		TextView nameView;

		public ViewHolderCenter(View v) {
			Views.inject(this, v);
		}

		@Override
		public final void bind(
				HospitalDetailModel.ExtraListDataModle data, int position) {
			nameView.setText(data.name);
		}
	}

	/**
	 * Holder for a single-entry list, view type 0.
	 */
	static class ViewHolder implements
			MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<HospitalDetailModel.ExtraListDataModle> {

		@SuppressWarnings("unused")
		TextView nameView;

		public ViewHolder(View v) {
			Views.inject(this, v);
		}

		@Override
		public final void bind(
				HospitalDetailModel.ExtraListDataModle data, int position) {
			nameView.setText(data.name);
		}
	}
}
