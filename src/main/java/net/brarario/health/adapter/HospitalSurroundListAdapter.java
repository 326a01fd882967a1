/*
 * Shows nearby hospitals as a list: the FactoryAdapter base gets the list_item_hospital_surround
 * layout and one ViewHolder per row view, and bind writes each hospital's name, address and
 * formatted distance.
 */
package net.brarario.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.R;
import net.brarario.health.model.ListItemHospitalModel;

/**
 * 附近医院列表
 */
public class HospitalSurroundListAdapter extends
		FactoryAdapter<ListItemHospitalModel> {

	public HospitalSurroundListAdapter(Context context,
			List<ListItemHospitalModel> content) {
		super(context, content);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_hospital_surround;
	}

	@Override
	protected final ViewHolderFactory<ListItemHospitalModel> createViewHolder(
			View v) {
		return new ViewHolder(v);
	}

	static class ViewHolder implements ViewHolderFactory<ListItemHospitalModel> {

		TextView addrView;
		
		TextView titleView;
		
		TextView distanceView;

		public ViewHolder(View v) {
			Views.inject(this, v);
		}

		@Override
		public final void bind(ListItemHospitalModel data, int position) {
			titleView.setText(data.name);
			addrView.setText(data.address);
			double distance = data.distance;
			String distanceText;
			// Distances of 1000 or more are divided by 1000 and get the 千米 suffix, smaller ones
			// get 米; String.valueOf keeps the double's decimals, so 1500 gives 1.5千米 and 800 gives
			// 800.0米.
			if(distance >= 1000){
				distanceText = String.valueOf(distance / 1000) + "千米";
			}else{
				distanceText = String.valueOf(distance) + "米";
			}
			distanceView.setText(distanceText);
		}
	}
}
