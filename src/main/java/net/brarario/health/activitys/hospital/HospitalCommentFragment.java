/*
 * Lists one hospital's comments through PagedItemFragment, supplying it a fresh item list, a
 * HospitalCommentListTask bound to the hospital id, and a HospitalCommentListAdapter. newInstance
 * stores the id in the arguments, and onCreate reads it back on first creation. Taps go three
 * ways: a user header opens OtherCenterActivity for logged-in users, a list row posts a BodyEvent
 * on the shared bus, and the vote icons call the OnPostCommentSubmitListener with '0' or '1'.
 */
package net.brarario.health.activitys.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppContext;
import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.activitys.hospital.task.HospitalCommentListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.HospitalCommentListAdapter;
import net.brarario.health.event.BodyEvent;
import net.brarario.health.model.ListItemHospitaCommentlModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class HospitalCommentFragment extends
		PagedItemFragment<ListItemHospitaCommentlModel> implements
		HospitalCommentListAdapter.onCommentClickedListener {

	long id;
	private OnPostCommentSubmitListener submitListener;

	public static final String PARAM_HOSPITAL_ID = "class_id";
	HospitalCommentListAdapter adapter;

	public interface OnPostCommentSubmitListener {
		public void onCommentVote(final long pointId, String vote);
	}

	/**
	 * Kept public and empty because Android needs a no-argument constructor to recreate the
	 * fragment.
	 */
	public HospitalCommentFragment() {
	}

	public static HospitalCommentFragment newInstance(long labelId,
			OnPostCommentSubmitListener submitListener) {
		HospitalCommentFragment fragment = new HospitalCommentFragment();
		// The listener is held in a field, not in the arguments bundle, so only an instance made
		// here carries one.
		fragment.submitListener = submitListener;
		Bundle arguments = new Bundle();
		arguments.putLong(PARAM_HOSPITAL_ID, labelId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle arguments = getArguments();
			// Without arguments id stays 0, and that 0 then goes to the list task in
			// createRequestListener.
			if (arguments != null) {
				id = arguments.getLong(PARAM_HOSPITAL_ID);
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setEmptyImageResource(R.drawable.no_data_for_comments);

		// Set through a static method on the adapter class rather than on the adapter instance,
		// and set again on each onViewCreated.
		HospitalCommentListAdapter.setHeaderClickListener(new HospitalCommentListAdapter.HeaderClickListener() {

			@Override
			public final void onHeaderClick(long userId, String userName) {
				if (!AppContext.isLoggedIn()) {
					AppContext.requireLogin(getActivity());
				} else {
					Intent actionIntent = new Intent(getActivity(),
                            OtherCenterActivity.class);
					actionIntent.putExtra("class_id", userId);
					actionIntent.putExtra("class_name", userName);
					startActivity(actionIntent);
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected final List<ListItemHospitaCommentlModel> createItems() {
		return new ArrayList<ListItemHospitaCommentlModel>();
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		HospitalCommentListTask mTask = new HospitalCommentListTask(getActivity(),
				this);
		return mTask.setHospitalId(id);
	}

	@Override
	protected final FactoryAdapter<ListItemHospitaCommentlModel> createAdapter(
			List<ListItemHospitaCommentlModel> items) {
		// Kept so that refreshAdapter can notify it; refreshAdapter needs this method to have run
		// first.
		adapter = new HospitalCommentListAdapter(getActivity(), items, this);
		return adapter;
	}

	public final void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onListItemClick(ListView parents, View view, int position,
			long id) {
		super.onListItemClick(parents, view, position, id);
		if (isActivityAttached()) {
			ListItemHospitaCommentlModel point = (ListItemHospitaCommentlModel) parents
					.getItemAtPosition(position);
			// The event carries the row's id and usefulFlag. HospitalCommentActivity is registered
			// on the bus only between its onResume and onPause.
			BodyEvent event = new BodyEvent(point.id, point.usefulFlag);
			BusProvider.getBus().post(event);
		}
	}

	@Override
	public final void onCommentClick(long pId, View view) {
		// userful_img sends vote '0' and unuserful_img sends '1'; clicks on any other view are
		// ignored.
		switch (view.getId()) {
		case R.id.userful_img:
			submitListener.onCommentVote(pId, "0");
			break;
		case R.id.unuserful_img:
			submitListener.onCommentVote(pId, "1");
			break;
		default:
			break;
		}
	}

}
