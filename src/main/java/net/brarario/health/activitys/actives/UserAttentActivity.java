/*
 * Hosts the attention list in a fragment container and opens a center page when a row is tapped. A
 * "class_id" extra of 0, or no extra at all, selects the plain list, while any other value selects
 * the list for that id. Taps reach this activity as BaseEvents on the shared bus, which it listens
 * to only between onResume and onPause.
 */
package net.brarario.health.activitys.actives;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

public class UserAttentActivity extends BaseFragmentActivity{

	long classId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		Views.inject(this);
		
		if (savedInstanceState == null) {
			classId = getIntent().getLongExtra("class_id", 0);
		}else {
			Bundles.restoreInstanceState(this,savedInstanceState);
		}
		
		// Example: an extra of 42 builds newInstanceForClass(42), while 0 builds newInstance()
		// with no arguments, which leaves the fragment's classId at 0.
		if (classId == 0) {
			getSupportFragmentManager().beginTransaction().
			replace(R.id.main_content, UserAttentFragment.newInstance()).
			commit();
		}else {
			getSupportFragmentManager().beginTransaction().
			replace(R.id.main_content, UserAttentFragment.newInstanceForClass(classId)).
			commit();
		}
		
		new HeaderView(this).setTitleRes(R.string.title_user_attent);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this,outState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BusProvider.getBus().register(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}
	
	@Subscribe
	public void onItemOnClick(BaseEvent event) {
		Intent intent = new Intent(this,OtherCenterActivity.class);
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.message);
		startActivity(intent);
	}
}
