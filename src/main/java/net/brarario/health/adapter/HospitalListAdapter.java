package net.brarario.health.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.event.PhoneEvent;
import net.brarario.health.model.ListItemHospitalModel;
import net.brarario.health.uitls.ViewUtils;

/**
 * Adapter for the hospital list; each row shows name, address, level and a call button that posts
 * a phone event.
 */
public class HospitalListAdapter extends FactoryAdapter<ListItemHospitalModel> {

	public HospitalListAdapter(Context context,
			List<ListItemHospitalModel> content) {
		super(context, content);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_hospital;
	}

	@Override
	protected final ViewHolderFactory<ListItemHospitalModel> createViewHolder(
			View v) {
		return new ViewHolder(v);
	}

	static class ViewHolder implements ViewHolderFactory<ListItemHospitalModel> {

		TextView titleView;

		ImageButton telButton;
		
		TextView addrView;
		
		TextView levelView;
		
		View layerView;

		/** The layer's layout params from the row layout, put back for a row with a level. */
		ViewGroup.LayoutParams layerParams;

		public ViewHolder(View v) {
			Views.inject(this, v);
			layerParams = layerView.getLayoutParams();
		}

		@Override
		public final void bind(ListItemHospitalModel data, int position) {
			titleView.setText(data.name);
			phone = data.tel;
			addrView.setText(data.address);
			// The literal "level" marks a row with no level; then the level view is hidden and the
			// layer view is re-laid out to take its space. A null level would throw here. A recycled
			// row gets its level view and layout back.
			if(!data.level.equals("level")){
				ViewUtils.setGone(levelView, false);
				levelView.setText(data.level);
				layerView.setLayoutParams(layerParams);
			}else{
				ViewUtils.setGone(levelView, true);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.LEFT_OF,R.id.tel_box);
				layoutParams.leftMargin = 10;
				layoutParams.rightMargin = 1;
				layerView.setLayoutParams(layoutParams);
			}
			// An empty or null phone disables the call button and swaps its icon, so a click never
			// posts an event with no number.
			if (TextUtils.isEmpty(data.tel)) {
				telButton.setImageResource(R.drawable.btn_tel_disabled);
				telButton.setEnabled(false);
			} else {
				telButton.setEnabled(true);
				telButton.setImageResource(R.drawable.btn_tel);
			}
		}
		
		/**
		 * Kept from the last bind so callPhone uses the number of the row this holder currently
		 * shows.
		 */
		public String phone;

		/**
		 * Wired as the tel button's click handler by the injector; posts the stored number on the
		 * bus.
		 */
		public final void callPhone() {
			BusProvider.getBus().post(new PhoneEvent(phone));
		}
	}
}
