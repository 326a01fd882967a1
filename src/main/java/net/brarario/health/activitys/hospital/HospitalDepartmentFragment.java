/*
 * Shows the paged list of departments for one class id. newInstance stores the id in the fragment
 * arguments, and onCreate reads it back or restores it from saved state. The create hooks hand the
 * PagedItemFragment base an empty ArrayList, a HospitalDepartmentListTask that queries by classId,
 * and a HospitalDepartmentListAdapter. Tapping a row posts a DoctorEvent, which
 * HospitalDepartmentActivity turns into a doctor-list screen.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.activitys.hospital.task.HospitalDepartmentListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.HospitalDepartmentListAdapter;
import net.brarario.health.event.DoctorEvent;
import net.brarario.health.model.ListItemHospitalDeptartmentModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class HospitalDepartmentFragment extends PagedItemFragment<ListItemHospitalDeptartmentModel> {
	long classId;

	/**
	 * The id goes through arguments rather than a constructor, so it is still there when Android
	 * recreates the fragment with its no-argument constructor.
	 */
	public static HospitalDepartmentFragment newInstance(long classId)
	{
		HospitalDepartmentFragment f = new HospitalDepartmentFragment();
		Bundle b = new Bundle();
		b.putLong("class_id", classId);
		f.setArguments(b);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Arguments are read only on first creation; after that the saved copy is used. Without
		// arguments classId stays 0.
		if (savedInstanceState == null) {
			final Bundle b = getArguments();
			if (b != null) {
				classId = b.getLong("class_id");
			}
		} else
			Bundles.restoreInstanceState(this, savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final List<ListItemHospitalDeptartmentModel> createItems() {
		return new ArrayList<ListItemHospitalDeptartmentModel>();
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new HospitalDepartmentListTask(getActivity(), this)
				.setHospitalId(classId);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final FactoryAdapter<ListItemHospitalDeptartmentModel> createAdapter(
			List<ListItemHospitalDeptartmentModel> feedItems) {
		return new HospitalDepartmentListAdapter(getActivity(), feedItems);
	}

	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		// The event is skipped when the fragment is not attached to an activity.
		if (getActivity() != null) {
			ListItemHospitalDeptartmentModel item = (ListItemHospitalDeptartmentModel) l.getItemAtPosition(position);
			DoctorEvent event = new DoctorEvent(item.id, item.name);
			BusProvider.getBus().post(event);
		}
	}
}
