/*
 * Hosts UserReplyFragment in the side-menu layout under the reply title and registers on the event
 * bus between onResume and onPause. It reads no intent extras, keeps no saved state and replaces
 * the fragment on every onCreate.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

/**
 * 用户 相关回复 页面
 */
public class UserReplyActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_menu);
        Views.inject(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content,UserReplyFragment.newInstance()).commit();
        new HeaderView(this).setTitleRes(R.string.title_user_reply);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Unregistered in onPause, so the subscriber is active only while this screen is resumed.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }
    @Subscribe
    public void onItemOnClick(BaseEvent event) {

    }
}
