/*
 * Shows a pull-to-refresh paged list of circles, loaded by CircleTask and drawn by
 * ListItemCircleAdapter. While the fragment is resumed it installs the adapter's join listener.
 * That listener either asks the user to log in or sends the changed join state through
 * CircleAddTask. Row taps open the circle's essay list, and the footer opens all circles.
 */
package net.brarario.health.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.AppContext;
import net.brarario.health.activitys.circle.CircleAllActivity;
import net.brarario.health.activitys.circle.CircleEssayListActivity;
import net.brarario.health.activitys.circle.task.CircleAddTask;
import net.brarario.health.activitys.home.task.CircleTask;
import net.brarario.health.adapter.ListItemCircleAdapter;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedPullCircleFragment;

public class CirclePushFragment extends PagedPullCircleFragment<ListItemCircleModel> {

	/**
	 * Kept across recreation by CirclePushFragment$$Icicle under the suffix class_type.
	 */
	int classType;

	@Override
	protected final List createItems() {
		return new ArrayList();
	}

	/**
	 * The only argument set is class_type, with the value 0, so a fragment built here starts out
	 * with that type in its arguments.
	 */
	public static CirclePushFragment newInstance() {
		CirclePushFragment fragment = new CirclePushFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("class_type", 0);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/** The adapter's join listener is static, so the home list takes it back each time it shows. */
	@Override
	public void onResume() {
		super.onResume();
		// A later onResume in any other screen that sets this static listener replaces this one,
		// and the replacement lasts until this fragment resumes again.
		ListItemCircleAdapter.setOnAddCircleListener(new ListItemCircleAdapter.OnAddCircleListener() {
			@Override
			public void onLoginRequired() {
				AppContext.requireLogin(getActivity());
			}

			@Override
			public void onCircleStateChanged(int id, String state) {
				// A new CircleAddTask is built for each change, given the circle id and its new
				// state, and told to load its first page.
				new CircleAddTask(getActivity(), getActivity()).addIdAndType(id, state).loadFirstPage();
			}
		});
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new CircleTask(getActivity(), this);
	}

	@Override
	protected final MultiTypeFactoryAdapter<ListItemCircleModel> createAdapter(List<ListItemCircleModel> items) {
		return new ListItemCircleAdapter(getActivity(), items);
	}

	@Override
	public final void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// Without an attached activity no Intent can be built, so the tap is dropped.
		if (isActivityAttached()) {
			ListItemCircleModel model = (ListItemCircleModel) listView.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(), CircleEssayListActivity.class);
			// The id is cast to long, so class_id must be read as a long extra.
			intent.putExtra("class_id", (long)model.id);
			intent.putExtra("class_name", model.name);
			startActivity(intent);
		}
	}


	@Override
	public final void onFooterClick() {
		startActivity(new Intent(getActivity(), CircleAllActivity.class));
	}

}
