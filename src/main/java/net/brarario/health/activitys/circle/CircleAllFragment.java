/*
 * Shows a paged list of circles, loaded by CircleAllListTask into a ListItemCircleAdapter.
 * Clicking a row posts a BaseEvent with the circle's id and name on the shared bus. The adapter's
 * add action is passed to addListener, which the host sets before committing the fragment. The
 * login-required case goes to AppContext.requireLogin.
 */
package net.brarario.health.activitys.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppContext;
import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.task.CircleAllListTask;
import net.brarario.health.adapter.ListItemCircleAdapter;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemMutiFragment;

public class CircleAllFragment extends
		PagedItemMutiFragment<ListItemCircleModel> {

	ListItemCircleAdapter adapter;
	OnCircleAddListener addListener;

	@Override
	protected final List<ListItemCircleModel> createItems() {
		return new ArrayList<ListItemCircleModel>();
	}
	
	public static CircleAllFragment newInstance(){
		return new CircleAllFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setEmptyImageResource(R.drawable.empty_list_common);
		// The listener is set through a static method on the adapter class, not on the adapter
		// instance. It is installed again each time this fragment's view is created.
		ListItemCircleAdapter
				.setOnAddCircleListener(new ListItemCircleAdapter.OnAddCircleListener() {

					@Override
					public void onLoginRequired() {
						AppContext.requireLogin(getActivity());
					}

					@Override
					public void onCircleStateChanged(int itemId, String itemText) {
						// addListener stays null if the host never called setAddListener, and the
						// change is then dropped.
						if (addListener != null) {
							addListener.onCircleAdd(itemId, itemText);
						}
					}
				});
	}

	/**
	 * Returns this so the call can be chained onto newInstance, as CircleAllActivity does inside
	 * its fragment transaction.
	 */
	public final CircleAllFragment setAddListener(OnCircleAddListener addLister){
		this.addListener = addLister;
		return this;
	}
	
	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new CircleAllListTask(getActivity(), this);
	}

	@Override
	protected final MultiTypeFactoryAdapter<ListItemCircleModel> createAdapter(
			List<ListItemCircleModel> list) {
		adapter = new ListItemCircleAdapter(getActivity(), list);
		// Display mode is also set on the adapter class rather than on the instance just built.
		ListItemCircleAdapter.setDisplayMode(1);
		return adapter;
	}

	@Override
	public final void onListItemClick(ListView parent, View v, int pos, long id) {
		super.onListItemClick(parent, v, pos, id);
		// Posts only while attached to an activity, since the subscriber that handles the event is
		// the host activity.
		if(isActivityAttached()){
			final ListItemCircleModel item = (ListItemCircleModel)parent.getItemAtPosition(pos);
			BaseEvent uiEvent = new BaseEvent(item.id, item.name);
			BusProvider.getBus().post(uiEvent);
		}
	}
	
	public static interface OnCircleAddListener {
		public void onCircleAdd(int id, String name);
	}
}
