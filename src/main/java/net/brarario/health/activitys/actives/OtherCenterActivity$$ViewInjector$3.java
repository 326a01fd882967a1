package net.brarario.health.activitys.actives;

import android.view.View;

/** View injector helper for OtherCenterActivity */
class OtherCenterActivity$$ViewInjector$3 implements View.OnClickListener {
  private final OtherCenterActivity activity;

  /**
   * Routes a click on the fans layer to openFans.
   */
  OtherCenterActivity$$ViewInjector$3(OtherCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openFans();
  }
}
