/*
 * Hosts the user's collection list and opens the essay detail page for a tapped entry. Taps arrive
 * as BaseEvents on the shared bus. This activity is registered on the bus only while resumed, so
 * events posted while it is paused are not delivered to it.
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

public class UserCollectActivity extends BaseFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		Views.inject(this);
		
		getSupportFragmentManager().beginTransaction().
		replace(R.id.main_content, UserCollectFragment.newInstance()).
		commit();
		
		new HeaderView(this).setTitleRes(R.string.title_user_collect);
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
		// UserEssayDetailActivity's onCreate reads only "class_id" and "class_name" when it starts
		// fresh.
		Intent intent = new Intent(this,UserEssayDetailActivity.class);
		// Besides id and message, this also forwards the event's code and type fields. The
		// events built in the shown fragment set only id and name.
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.message);
		intent.putExtra("class_rc", event.code);
		intent.putExtra("class_vc", event.type);
		startActivity(intent);
	}
}
