/*
 * Lists attention entries in a paged multi-item row list, either the default list or the one for a
 * given id, and posts a BaseEvent when an entry is tapped. classId is 0 unless the "class_id"
 * argument sets it. It picks both the empty-state icon and whether the request task is given an
 * id, so 0 acts as the no-id marker throughout.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;
import android.view.View;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.UserAttentListTask;
import net.brarario.health.adapter.FactoryAdapter;
import net.brarario.health.adapter.MultiItemRowListAdapter;
import net.brarario.health.adapter.UserAttendListAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemUserFansModel;
import net.brarario.health.ui.HeaderFooterListAdapter;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedRowItemFragment;

public class UserAttentFragment extends  PagedRowItemFragment<ListItemUserFansModel>{

	/**
	 * 0 means no id was given; an actual id of 0 would be handled the same way as no id.
	 */
	long classId = 0;
	public static UserAttentFragment newInstance(){
		return new UserAttentFragment();
	}
	
	public static UserAttentFragment newInstanceForClass(long userId){
		UserAttentFragment fragment = new UserAttentFragment();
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
		// Arguments are read only on a fresh start. newInstance() sets none, so classId stays 0 on
		// that path.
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
		if (classId == 0) {
			setEmptyIcon(R.drawable.empty_my_attent);
		}else {
			setEmptyIcon(R.drawable.empty_other_attent);
		}
	
	}
	
	@Override
	protected final ListPagerRequestListener createRequestListener() {
		if (classId == 0) {
			return new UserAttentListTask(getActivity(),this);
		}else {
			return new UserAttentListTask(getActivity(),this).
			setUserId(classId);
		}
	}

	@Override
	protected final FactoryAdapter<ListItemUserFansModel> createAdapter(List<ListItemUserFansModel> result) {
		return new UserAttendListAdapter(getActivity(),result);
	}
	

	@Override
	public final void onItemClick(int position) {
		if (isActivityAttached()) {
			// The list view's adapter wraps a header/footer adapter, and the item is looked up in
			// that inner adapter by the reported position. Both casts throw ClassCastException if
			// the adapter setup changes.
			MultiItemRowListAdapter mra = (MultiItemRowListAdapter)getListView().getAdapter();
			HeaderFooterListAdapter hfa = (HeaderFooterListAdapter)mra.getWrappedAdapter();
            ListItemUserFansModel item = (ListItemUserFansModel) hfa.getItem(position);
            
            // The event carries the entry's userId, not a list-row id, together with its name.
            BaseEvent base = new BaseEvent(item.userId,item.name);
            BusProvider.getBus().post(base);
        }
	}
}
