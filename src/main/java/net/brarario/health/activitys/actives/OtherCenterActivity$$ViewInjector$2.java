package net.brarario.health.activitys.actives;

import android.view.View;

/** View injector helper for OtherCenterActivity */
class OtherCenterActivity$$ViewInjector$2 implements View.OnClickListener {
  private final OtherCenterActivity activity;

  /**
   * Routes a click on the attent layer to openAttents.
   */
  OtherCenterActivity$$ViewInjector$2(OtherCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.openAttents();
  }
}
