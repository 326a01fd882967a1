/*
 * Shows a list of circles for the id passed in as an argument, and turns a tapped row into a bus
 * event. The id is read from the "class_id" argument on first creation and handed to the request
 * task that fills the list. The adapter renders the result. A tapped row's id and name go out as a
 * BaseEvent to whatever subscriber is registered on the shared bus, such as a hosting activity.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.OtherCircleTask;
import net.brarario.health.adapter.ListItemOtherCircleAdapter;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.ui.ItemListMultiTypeFragment;
import net.brarario.health.ui.ListPagerRequestListener;

public class OtherCircleFragment extends  ItemListMultiTypeFragment<List<ListItemCircleModel>, ListItemCircleModel>{

	long classId;

	
	/**
	 * Stores the given id under "class_id". onCreate reads it back under the same key, so the two
	 * must stay in step.
	 */
	public static OtherCircleFragment newInstance(long userId){
		OtherCircleFragment fragment = new OtherCircleFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("class_id", userId);
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@Override
	protected final List createItems() {
		return new ArrayList();
	}


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read only on a fresh start; after a re-creation the state saved in
		// onSaveInstanceState is restored instead. Without arguments, classId stays 0.
		if (savedInstanceState == null) {
			Bundle bundle = getArguments();
			if (bundle != null) {
				classId = bundle.getLong("class_id");
			}
		}else {
			Bundles.restoreInstanceState(this,savedInstanceState);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this,outState);
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setEmptyImageResource(R.drawable.empty_other_circle);
	}
	
	@Override
	protected final ListPagerRequestListener createRequestListener() {
		// The task receives whatever classId holds at the moment this listener is built.
		OtherCircleTask circleListTask = new OtherCircleTask(getActivity(), this);
		return circleListTask.setUserId(classId);
	}

	@Override
	protected final MultiTypeFactoryAdapter createAdapter(List result) {
		return new ListItemOtherCircleAdapter(getActivity(),(List)result);
	}
	
	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		if (isActivityAttached()) {
            ListItemCircleModel item = (ListItemCircleModel) l.getItemAtPosition(position);
            
            // The event carries only the circle's id and name; the subscriber decides which screen
            // to open with them.
            BaseEvent base = new BaseEvent(item.id,item.name);
            BusProvider.getBus().post(base);
        }
		
	}
}
