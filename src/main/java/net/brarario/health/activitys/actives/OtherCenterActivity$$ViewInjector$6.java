package net.brarario.health.activitys.actives;

import android.view.View;

/** View injector helper for OtherCenterActivity */
class OtherCenterActivity$$ViewInjector$6 implements View.OnClickListener {
  private final OtherCenterActivity activity;

  /**
   * Routes a click on the home button to goHome.
   */
  OtherCenterActivity$$ViewInjector$6(OtherCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.goHome();
  }
}
