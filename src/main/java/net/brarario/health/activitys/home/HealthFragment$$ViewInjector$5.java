package net.brarario.health.activitys.home;

import android.view.View;

/**
 * Click handler for the drug view; opens the medicine list.
 */
class HealthFragment$$ViewInjector$5 implements View.OnClickListener {
  private final HealthFragment fragment;

  HealthFragment$$ViewInjector$5(HealthFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View doClick5) {
    fragment.openMedicineList();
  }
}
