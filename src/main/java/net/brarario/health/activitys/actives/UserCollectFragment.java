/*
 * Lists the user's collected essays as a paged multi-type list with two kinds of tap. A row tap
 * posts a BaseEvent with the essay's id and name to the shared bus for the hosting activity. A
 * header tap inside a row goes through a listener handed to the adapter class and starts
 * OtherCenterActivity directly with that header's id and name.
 */
package net.brarario.health.activitys.actives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.UserCollectListTask;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.adapter.UserCollectListAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemUserCollectModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemMutiFragment;

public class UserCollectFragment extends  PagedItemMutiFragment<ListItemUserCollectModel>{


	public static UserCollectFragment newInstance(){
		return new UserCollectFragment();
	}

	@Override
	protected final List createItems() {
		return new ArrayList();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The listener is set through a static method of the adapter class, not on the adapter
		// instance built in createAdapter, and it is set again on every onCreate.
		UserCollectListAdapter.setHeaderClickListener(new UserCollectListAdapter.HeaderClickListener() {
			
			@Override
			public final void onHeaderClick(long classId, String name) {
				Intent intent = new Intent(getActivity(),OtherCenterActivity.class);
				intent.putExtra("class_id", classId);
				intent.putExtra("class_name", name);
				startActivity(intent);
			}
		});
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setEmptyImageResource(R.drawable.empty_list_common);
	}
	
	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new UserCollectListTask(getActivity(),this);
	}

	@Override
	protected final MultiTypeFactoryAdapter<ListItemUserCollectModel> createAdapter(
			List<ListItemUserCollectModel> result) {
		return new UserCollectListAdapter(getActivity(),result);
	}
	
	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (isActivityAttached()) {
            ListItemUserCollectModel item = (ListItemUserCollectModel) l.getItemAtPosition(position);
            
            // The event's id is the essay id, which the hosting activity passes on as "class_id".
            BaseEvent base = new BaseEvent(item.essayId,item.name);
            BusProvider.getBus().post(base);
        }
	}
}
