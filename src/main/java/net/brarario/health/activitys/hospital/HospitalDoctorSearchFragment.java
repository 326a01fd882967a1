/*
 * Shows paged doctor search results for a keyword within one department. newInstance puts the
 * department id and keyword into the fragment arguments, and onCreate takes them from there or
 * from saved state. The create hooks give the PagedItemFragment base an empty ArrayList, a
 * HospitalDoctorSearchListTask built from both values, and the same
 * ListItemDocotrExpandableAdapter that HospitalDoctorFragment uses. Tapping a result posts a
 * BaseEvent with the doctor's id and name.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.activitys.hospital.task.HospitalDoctorSearchListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.ListItemDocotrExpandableAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemDoctorDetailModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class HospitalDoctorSearchFragment extends PagedItemFragment<ListItemDoctorDetailModel> {
	String keyword;
	long classId;

	@SuppressWarnings("unchecked")
	@Override
	protected final FactoryAdapter createAdapter(List items) {
		List<ListItemDoctorDetailModel> feedItems = items;
		return new ListItemDocotrExpandableAdapter(getActivity(), feedItems);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final List createItems() {
		return new ArrayList<ListItemDoctorDetailModel>();
	}

	public static HospitalDoctorSearchFragment newInstance(long classId, String keyword) {
		HospitalDoctorSearchFragment f = new HospitalDoctorSearchFragment();
		Bundle b = new Bundle();
		b.putLong("class_id", classId);
		// The keyword travels under "class_name"; onCreate and the state helper both read it by
		// that key.
		b.putString("class_name", keyword);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, keyword stays null and classId 0, and both go to the search task as
		// they are.
		if (savedInstanceState == null) {
			final Bundle b = getArguments();
			if (b != null) {
				classId = b.getLong("class_id");
				keyword = b.getString("class_name");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		// Both fields are read here, so onCreate must have set them before the base asks for the
		// listener.
		return new HospitalDoctorSearchListTask(getActivity(), this)
				.setSearchParams(classId, keyword);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The event is posted only while an activity is attached, after the base click handling
		// has run.
		if (isActivityAttached()) {
			ListItemDoctorDetailModel item = (ListItemDoctorDetailModel) l
					.getItemAtPosition(position);
			BaseEvent event = new BaseEvent(item.id, item.name);
			BusProvider.getBus().post(event);
		}
	}
}
