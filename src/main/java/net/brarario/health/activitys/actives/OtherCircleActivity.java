/*
 * Hosts OtherCircleFragment for the user id in classId, taken from the "class_id" extra or
 * restored state, inside the shared fragment container, and sets the header title. While resumed,
 * it listens on the event bus for BaseEvent posts and opens CircleEssayListActivity for the
 * event's id and message.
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
import net.brarario.health.activitys.circle.CircleEssayListActivity;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

public class OtherCircleActivity extends BaseFragmentActivity {

	long classId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		Views.inject(this);
		if (savedInstanceState == null){
			classId = getIntent().getLongExtra("class_id", 0);
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		// Runs on every onCreate, including after recreation, so a new fragment for the current
		// classId replaces any restored one.
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.main_content,OtherCircleFragment.newInstance(classId)).commit();
		new HeaderView(this).setTitleRes(R.string.circle_header_all);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
	
	  @Override
	    protected void onResume() {
	        super.onResume();
	        // Registering in onResume and unregistering in onPause keeps the two calls paired.
	        // Events are handled only while this activity is in the foreground.
	        BusProvider.getBus().register(this);
	    }
	 
	    @Override
	    protected void onPause() {
	        super.onPause();
	        BusProvider.getBus().unregister(this);
	    }
	
    @Subscribe
	public void onItemOnClick(BaseEvent baseEvent) {
		Intent intent = new Intent(this,CircleEssayListActivity.class);
		intent.putExtra("class_type", 1);
		intent.putExtra("class_id", baseEvent.id);
		intent.putExtra("class_name", baseEvent.message);
		startActivity(intent);
	}
}
