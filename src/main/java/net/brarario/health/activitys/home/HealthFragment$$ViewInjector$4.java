package net.brarario.health.activitys.home;

import android.view.View;

/**
 * Click handler for the drugstore view; opens nearby drug stores.
 */
class HealthFragment$$ViewInjector$4 implements View.OnClickListener {
  private final HealthFragment fragment;

  HealthFragment$$ViewInjector$4(HealthFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View doClick4) {
    fragment.openDrugStoreNearby();
  }
}
