/*
 * Hosts a fans list for a user and opens a fan's profile screen when that fan is tapped. classId
 * comes from the launching Intent on first creation and from saved state after recreation, and 0
 * selects the current user's own fans. Tap events reach onItemOnClick over the bus only between
 * onResume and onPause.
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
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;

/**
 *   用户  粉丝 页面
 */
public class UserFansActivity extends BaseFragmentActivity {

    long classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_menu);
        Views.inject(this);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing extra gives 0, so a launch without class_id shows the user's own fans.
            classId = intent.getLongExtra("class_id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // Runs on every onCreate, including after a restore, so a new fragment replaces whatever
        // the fragment manager brought back.
        if(classId==0){
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_content,UserFansFragment.newInstance()).commit();
        }else{
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_content,UserFansFragment.newInstance(classId)).commit();
        }
        new HeaderView(this).setTitleRes(R.string.title_user_fans);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so events posted while this screen is in the
        // background are not delivered here.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets UserCenterFragment's static load state each time this screen is destroyed.
        UserCenterFragment.resetLoadState();
    }
    @Subscribe
    public void onItemOnClick(BaseEvent event) {
        // The event carries the clicked user's id and name, as the fans list posts them.
        Intent intent = new Intent(this,OtherCenterActivity.class);
        intent.putExtra("class_id",event.id);
        intent.putExtra("class_name",event.message);
        startActivity(intent);
    }
}
