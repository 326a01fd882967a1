package net.brarario.health.activitys.home;

import android.view.View;

/**
 * Click handler for the symptom view; opens symptom check.
 */
class HealthFragment$$ViewInjector$2 implements View.OnClickListener {
  private final HealthFragment fragment;

  HealthFragment$$ViewInjector$2(HealthFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View doClick2) {
    fragment.openSymptomCheck();
  }
}
