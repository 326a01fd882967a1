package net.brarario.health.activitys.home;

import android.view.View;

/**
 * Click handler for the disease view; opens the disease list.
 */
class HealthFragment$$ViewInjector$1 implements View.OnClickListener {
  private final HealthFragment fragment;

  HealthFragment$$ViewInjector$1(HealthFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View doClick1) {
    fragment.openDiseaseList();
  }
}
