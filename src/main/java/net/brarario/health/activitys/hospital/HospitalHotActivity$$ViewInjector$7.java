package net.brarario.health.activitys.hospital;

import android.view.View;

/**
 * Click listener that forwards taps on its view to openSurrounding.
 */
class HospitalHotActivity$$ViewInjector$7 implements View.OnClickListener {
  private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

  HospitalHotActivity$$ViewInjector$7(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.openSurrounding();
  }
}
