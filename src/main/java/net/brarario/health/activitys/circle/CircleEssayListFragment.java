/*
 * Shows a paged list of one circle's essays. newInstance stores the circle id in the arguments,
 * and onCreate reads it back on first creation or restores it through Bundles.
 * createRequestListener passes that id to CircleAllEssayListTask. Row clicks post a BaseEvent on
 * the shared bus for the host activity, and a tap on a header image opens OtherCenterActivity with
 * that id and name.
 */
package net.brarario.health.activitys.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.activitys.circle.task.CircleAllEssayListTask;
import net.brarario.health.adapter.CircleAllEssayListAdapter;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.model.ListItemCircleEssayModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemMutiFragment;

public class CircleEssayListFragment extends
		PagedItemMutiFragment<ListItemCircleEssayModel> {

	long classId;

	@Override
	protected final List<ListItemCircleEssayModel> createItems() {
		return new ArrayList<ListItemCircleEssayModel>();
	}

	/**
	 * Putting the id in the arguments instead of only a field lets the framework recreate the
	 * fragment with the same id.
	 */
	public static CircleEssayListFragment newInstance(long classId) {
		CircleEssayListFragment fragment = new CircleEssayListFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("class_id", classId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle bundle = getArguments();
			// Without arguments, classId stays 0.
			if (bundle != null) {
				classId = bundle.getLong("class_id");
			}
		} else {
			// On recreation, classId comes from the state written by onSaveInstanceState rather
			// than from the arguments.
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
		setEmptyImageResource(R.drawable.empty_circle_essays);
		// Set through a static method on the adapter class, not per adapter, and installed again
		// each time the view is created.
		CircleAllEssayListAdapter
				.setHeaderImageClickListener(new CircleAllEssayListAdapter.HeaderImageClickListener() {

					@Override
					public void onImageClick(long id, String name) {
						Intent intent = new Intent(getActivity(),
								OtherCenterActivity.class);
						intent.putExtra("class_id", id);
						intent.putExtra("class_name", name);
						startActivity(intent);
					}
				});
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		// Uses whatever classId holds when this is called, which is 0 if onCreate found no
		// arguments.
		return new CircleAllEssayListTask(getActivity(), this).addId(classId);
	}

	@Override
	protected final MultiTypeFactoryAdapter<ListItemCircleEssayModel> createAdapter(
			List<ListItemCircleEssayModel> list) {
		return new CircleAllEssayListAdapter(getActivity(), list);
	}

	@Override
	public final void onListItemClick(ListView parent, View v, int pos, long id) {
		super.onListItemClick(parent, v, pos, id);
		// Posts only while attached, because the subscriber is the host activity.
		if (isActivityAttached()) {
			ListItemCircleEssayModel item = (ListItemCircleEssayModel) parent
					.getItemAtPosition(pos);
			// Posts the essay id and the title as its message, as
			// CircleEssayListActivity expects.
			BaseEvent uiEvent = new BaseEvent(item.id, item.title);
			BusProvider.getBus().post(uiEvent);
		}
	}
}
