package net.brarario.health.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BodyEvent;
import net.brarario.health.fragment.BodyFragment;

/**
 * Switches between a body diagram and a body photo; a tapped body part opens the possible-symptom
 * list for it.
 */
public class SymptomCheckActivity extends BaseFragmentActivity {

  private BodyPhotoFragment photoFragment;
  private BodyFragment bodyFragment;
  /**
   * Holds the view shown now (the photo view sets it to 1); a toggle shows the other one.
   */
  int type; // 0: bodyFragment，1：photoFragment

  private HeaderView headerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_one);
    Views.inject(this);
    // Restores before the first toggle, which shows the other view, so the restored type is
    // flipped first and re-creation shows the same view. With no saved state type is 0, so the
    // photo view is shown first.
    Bundles.restoreInstanceState(this, savedInstanceState);
    if (savedInstanceState != null) {
      type = 1 - type;
    }

    headerView = new HeaderView(this)
      .setTitleRes(R.string.symptom_check)
      .setLeftSmallIcon();

    toggleBodyView();
  }

  private void toggleBodyView() {
    if (type == 0) {
      if (photoFragment == null) {
        photoFragment = BodyPhotoFragment.newInstance();
      }
      showFragment(photoFragment);
      type = 1;
      // The right icon shows what a tap switches to.
      headerView.setRightIcon(R.drawable.ic_action_choice_part_white);
    } else {
      if (bodyFragment == null) {
        bodyFragment = BodyFragment.newInstance();
      }
      showFragment(bodyFragment);
      type = 0;
      headerView.setRightIcon(R.drawable.ic_action_photos_white);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }

  private void showFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.content_id, fragment);
    transaction.commit();
  }

  /**
   * 右边部分切换
   */
  public final void onRightClick() {
    toggleBodyView();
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
  public void onItemOnClick(BodyEvent event) {
    // The event's id is used as the class id and its content as the title.
    Intent intent = new Intent(this, PossibleSymptomListActivity.class);
    intent.putExtra("class_id", event.id);
    intent.putExtra("class_name", event.content);
    startActivity(intent);
  }

}
