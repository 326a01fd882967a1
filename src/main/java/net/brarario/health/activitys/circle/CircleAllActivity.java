/*
 * Hosts the full list of circles: onCreate puts a CircleAllFragment into the container and turns
 * its add callback into a CircleAddTask for the chosen id and name. While resumed, the activity is
 * registered on the shared bus. A BaseEvent posted by a row click then opens
 * CircleEssayListActivity, with type 0 and the event's id and message as the class id and name.
 */
package net.brarario.health.activitys.circle;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.task.CircleAddTask;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

public class CircleAllActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_index);
		Views.inject(this);
		// replace removes any fragment already in the container, so a recreated activity does not
		// stack a second list on top of the one the framework restored.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(
						R.id.container,
						CircleAllFragment.newInstance().setAddListener(
								new CircleAllFragment.OnCircleAddListener() {

									@Override
									public void onCircleAdd(int id, String name) {
										new CircleAddTask(CircleAllActivity.this, CircleAllActivity.this)
												.addIdAndType(id, name).loadFirstPage();
									}
								})).commit();
		HeaderView headerView = new HeaderView(this);
		headerView.setTitleRes(R.string.title_all_common);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with unregister in onPause, so row clicks are handled only while this activity is
		// in the foreground.
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void onItemOnClick(BaseEvent event) {
		Intent intent = new Intent(this, CircleEssayListActivity.class);
		// Type 0 keeps the submit button visible in CircleEssayListActivity, which hides it only
		// for type 1.
		intent.putExtra("class_type", 0);
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.message);
		startActivity(intent);
	}

	// Intentionally empty.
	public static void init() {
	}
}
