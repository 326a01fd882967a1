/*
 * Shows the paged doctor list for one department. newInstance passes the department id through the
 * fragment arguments, and onCreate recovers it from there or from saved state. The create hooks
 * hand the PagedItemFragment base an empty ArrayList, a HospitalDoctorListTask that queries by
 * that id, and a ListItemDocotrExpandableAdapter. Tapping a doctor posts a BaseEvent carrying its
 * id and name on the event bus.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.activitys.hospital.task.HospitalDoctorListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.ListItemDocotrExpandableAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemDoctorDetailModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemFragment;

public class HospitalDoctorFragment extends PagedItemFragment<ListItemDoctorDetailModel>{
	long classId;
	/**
	 * The raw List and FactoryAdapter types match the base signature. The unchecked assignment
	 * assumes the list holds only ListItemDoctorDetailModel, which is the element type createItems
	 * supplies.
	 */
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

	public static HospitalDoctorFragment newInstance(long classId)
	{
		HospitalDoctorFragment f = new HospitalDoctorFragment();
		Bundle b = new Bundle();
		b.putLong("class_id", classId);
		f.setArguments(b);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState == null) {
			final Bundle b = getArguments();
			if (b != null)
				classId = b.getLong("class_id");
		}else{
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

	/**
	 * classId is read here, so onCreate has to set it before the base requests the listener.
	 */
	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new HospitalDoctorListTask(getActivity(), this)
			.setFacultyId(classId);
	}
	
	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The base click handling runs first, and the event is posted only while an activity is
		// attached.
		if (isActivityAttached()) {
			ListItemDoctorDetailModel item = (ListItemDoctorDetailModel) l.getItemAtPosition(position);
			BaseEvent event = new BaseEvent(item.id, item.name);
			BusProvider.getBus().post(event);
		}
	}
}
