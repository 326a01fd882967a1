/*
 * Reads the circle id and name from the intent, titles the header and listens to a
 * CustomSearchView. Each search puts a new CircleSearchEssayFragment for that keyword into the
 * container. While resumed, the activity is registered on the shared Otto bus, so a BaseEvent
 * opens UserEssayDetailActivity. The register in onResume and the unregister in onPause must stay
 * paired.
 */
package net.brarario.health.activitys.circle;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.CustomSearchView;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.UserEssayDetailActivity;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

/**
 * Searches the essays of the circle given by "class_id" by keyword; a found essay opens its
 * detail screen.
 */
public class CircleSearchByKeyActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

	long classId;
	String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_search_by_key);
		classId = getIntent().getLongExtra("class_id", 0);
		className = getIntent().getStringExtra("class_name");
		new HeaderView(this).setTitle(className);
		new CustomSearchView(this).setSearchListener(this);
	}

	@Override
	public boolean onSearchEmpty() {
		return false;
	}

	@Override
	public void onSearch(String keyWord) {
		// Each keyword replaces the previous result fragment. commitAllowingStateLoss lets the
		// change go through even after the state has been saved, at the cost of losing it on
		// restore.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, CircleSearchEssayFragment.newInstanceByName(classId, keyWord))
				.commitAllowingStateLoss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering only while resumed keeps a paused screen from opening detail pages.
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	/**
	 * Receives the BaseEvent posted by CircleSearchEssayFragment; it carries the essay id.
	 */
	@Subscribe
	public void onItemOnClick(BaseEvent event) {
		// The essay id and message are passed on under the "class_id" and "class_name" keys.
		Intent intent = new Intent(this, UserEssayDetailActivity.class);
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.message);
		startActivity(intent);
	}
}
