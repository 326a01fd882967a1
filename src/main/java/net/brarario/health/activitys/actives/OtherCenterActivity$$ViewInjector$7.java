package net.brarario.health.activitys.actives;

import android.view.View;

/** View injector helper for OtherCenterActivity */
class OtherCenterActivity$$ViewInjector$7 implements View.OnClickListener {
  private final OtherCenterActivity activity;

  /**
   * Routes a click on the setting view to close, which finishes the screen.
   */
  OtherCenterActivity$$ViewInjector$7(OtherCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.close();
  }
}
