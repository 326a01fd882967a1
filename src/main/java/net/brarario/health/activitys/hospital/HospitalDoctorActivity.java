/*
 * Shows the doctors of one department. The id and name arrive as the class_id and class_name
 * intent extras or from saved state. The id selects a HospitalDoctorFragment in the content frame,
 * and the name becomes the header title. The activity is registered on the event bus only between
 * onResume and onPause.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

public class HospitalDoctorActivity extends BaseFragmentActivity {
	long classId;
	String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_list);
		Views.inject(this);

		if (savedInstanceState == null) {
			// Without these extras, classId is 0 and className is null.
			classId = getIntent().getLongExtra("class_id", 0);
			className = getIntent().getStringExtra("class_name");
		} else
			Bundles.restoreInstanceState(this, savedInstanceState);

		// This runs on every onCreate, including recreation, so a new fragment replaces whatever
		// occupies the content frame.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, HospitalDoctorFragment.newInstance(classId)).commit();

		new HeaderView(this).setTitle(className);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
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
	public void onItemOnClick(BaseEvent event){
	}
}
