package net.brarario.health.activitys.actives;

import android.view.View;

/** View injector helper for OtherCenterActivity */
class OtherCenterActivity$$ViewInjector$5 implements View.OnClickListener {
  private final OtherCenterActivity activity;

  /**
   * Clicks on the profile image do nothing.
   */
  OtherCenterActivity$$ViewInjector$5(OtherCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    OtherCenterActivity.noop();
  }
}
