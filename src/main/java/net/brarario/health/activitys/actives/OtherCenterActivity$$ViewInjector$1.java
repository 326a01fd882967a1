package net.brarario.health.activitys.actives;

import android.view.View;

/** View injector helper for OtherCenterActivity */
class OtherCenterActivity$$ViewInjector$1 implements View.OnClickListener {
  private final OtherCenterActivity activity;

  /**
   * Routes a click on the essay layer to openCircle.
   */
  OtherCenterActivity$$ViewInjector$1(OtherCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openCircle();
  }
}
