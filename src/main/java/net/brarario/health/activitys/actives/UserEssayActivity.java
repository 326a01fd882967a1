/*
 * Hosts the user's own essay list and opens the detail page for a tapped essay. The list fragment
 * posts BaseEvents to the shared bus. This activity subscribes only between onResume and onPause
 * and forwards the event's id and message as the "class_id" and "class_name" extras.
 */
package net.brarario.health.activitys.actives;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

public class UserEssayActivity extends BaseFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		Views.inject(this);
		
		getSupportFragmentManager().beginTransaction().
		replace(R.id.main_content, UserEssayFragment.newInstance()).
		commit();
		
		new HeaderView(this).setTitleRes(R.string.title_user_essay);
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
		// Only id and message are sent, so the detail page gets no "class_rc" or "class_vc" extras
		// from here.
		Intent intent = new Intent(this,UserEssayDetailActivity.class);
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.message);
		startActivity(intent);
	}
}
