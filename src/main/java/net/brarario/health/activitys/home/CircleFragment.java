/*
 * Shows a paged list of circles with a header, and supplies its base class with an empty backing
 * list, a ListItemCircleAdapter for the rows and a CircleTask that loads pages. Tapping a row
 * opens that circle's essay list, and tapping the footer opens the list of all circles.
 */
package net.brarario.health.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.activitys.circle.CircleAllActivity;
import net.brarario.health.activitys.circle.CircleEssayListActivity;
import net.brarario.health.activitys.home.task.CircleTask;
import net.brarario.health.adapter.ListItemCircleAdapter;
import net.brarario.health.adapter.MultiTypeFactoryAdapter;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.ui.PagedItemHeaderFragment;

public class CircleFragment extends PagedItemHeaderFragment<ListItemCircleModel> {

	/**
	 * Returns a new, empty raw ArrayList each time it is called.
	 */
	@Override
	protected final List createItems() {
		return new ArrayList();
	}

	/**
	 * Written to and read from saved state by CircleFragment$$Icicle under the key suffix
	 * class_type.
	 */
	int classType;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new CircleTask(getActivity(), this);
	}

	@Override
	protected final MultiTypeFactoryAdapter<ListItemCircleModel> createAdapter(List<ListItemCircleModel> items) {
		return new ListItemCircleAdapter(getActivity(), items);
	}

	/**
	 * Static because HomeActivity calls it from onResume with no fragment at hand. It sets the
	 * display mode shared by all ListItemCircleAdapter instances back to 0.
	 */
	public static void refreshList() {
		ListItemCircleAdapter.setDisplayMode(0);
	}

	@Override
	public final void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// When the fragment has no activity, the click does nothing, because both the Intent and
		// startActivity need one.
		if (isActivityAttached()) {
			ListItemCircleModel model = (ListItemCircleModel) listView.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(), CircleEssayListActivity.class);
			// The id is cast to long, so the receiving screen has to read class_id as a long
			// extra.
			intent.putExtra("class_id", (long)model.id);
			intent.putExtra("class_name", model.name);
			startActivity(intent);
		}
	}

	/**
	 * 查看所有圈子
	 */
	@Override
	public final void onFooterClick() {
		startActivity(new Intent(getActivity(), CircleAllActivity.class));
	}

}
