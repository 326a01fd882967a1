package net.brarario.health.activitys.hospital;

import android.view.View;

/**
 * Click listener that forwards any click on its view to the activity's rightClick.
 */
class HospitalDepartmentActivity$$ViewInjector$1 implements android.view.View.OnClickListener {
  private final HospitalDepartmentActivity activity;

  HospitalDepartmentActivity$$ViewInjector$1(HospitalDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.rightClick();
  }
}
