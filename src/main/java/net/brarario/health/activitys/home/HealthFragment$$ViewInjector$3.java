package net.brarario.health.activitys.home;

import android.view.View;

/**
 * Click handler for the hospital view; opens nearby hospitals.
 */
class HealthFragment$$ViewInjector$3 implements View.OnClickListener {
  private final HealthFragment fragment;

  HealthFragment$$ViewInjector$3(HealthFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View doClick3) {
    fragment.openHospitalNearby();
  }
}
