package net.brarario.health.activitys.hospital;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import net.brarario.health.BusProvider;
import net.brarario.health.adapter.HospitalListAdapter;
import net.brarario.health.adapter.HospitalSurroundListAdapter;
import net.brarario.health.event.HospitalEvent;
import net.brarario.health.event.PhoneEvent;
import net.brarario.health.model.ListItemHospitalModel;

/**
 * List of the places a map search found; tapping one posts a HospitalEvent (type 0, E6
 * coordinates) on the shared bus.
 */
public class HospitalMapListFragment extends ListFragment {

	/**
	 * Kept by reference, not in the arguments: the owning activity refills the same list for every
	 * search page.
	 */
	ArrayList<ListItemHospitalModel> items = new ArrayList<ListItemHospitalModel>();

	/**
	 * flag 0 shows hospital rows with a call button, flag 1 place rows with their distance; the
	 * distance is already in each model, so center is not needed.
	 */
	public static HospitalMapListFragment newInstance(ArrayList<ListItemHospitalModel> items, int flag, GeoPoint center) {
		// A null list keeps the fresh empty one, so the adapter never gets null.
		HospitalMapListFragment fragment = new HospitalMapListFragment();
		if (items != null)
			fragment.items = items;
		// Only flag survives recreation; after a restore the list starts empty.
		Bundle args = new Bundle();
		args.putInt("flag", flag);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no arguments the rows fall back to hospital rows (flag 0).
		int flag = getArguments() == null ? 0 : getArguments().getInt("flag");
		if (flag == 0)
			setListAdapter(new HospitalListAdapter(getActivity(), items));
		else
			setListAdapter(new HospitalSurroundListAdapter(getActivity(), items));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// getItemAtPosition counts any list header, so position is not used to index items
		// directly.
		ListItemHospitalModel item = (ListItemHospitalModel) l.getItemAtPosition(position);
		BusProvider.getBus().post(new HospitalEvent(0, item.id, item.name, item.longitude, item.latitude));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The call buttons of the hospital rows post PhoneEvents; heard only while on screen.
		BusProvider.getBus().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void call(PhoneEvent event) {
		new TelDialog(getActivity(), event.phoneNumber);
	}
}
