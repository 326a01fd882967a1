/*
 * Saves and restores HospitalDoctorSearchFragment's search keyword and department id in a state
 * Bundle, so a recreated search fragment keeps the same search parameters.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;

final class HospitalDoctorSearchFragment$$Icicle {
  private static final String BASE_KEY = "net.brarario.health.activitys.hospital.HospitalDoctorSearchFragment$$Icicle.";

  private HospitalDoctorSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(final net.brarario.health.activitys.hospital.HospitalDoctorSearchFragment target,
      final Bundle state) {
    // The keyword is stored under the "class_name" key, the same name newInstance uses for it in
    // the fragment arguments.
    state.putString(BASE_KEY + "class_name", target.keyword);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(
      final net.brarario.health.activitys.hospital.HospitalDoctorSearchFragment target, final Bundle state) {
    if (state != null) {
      target.keyword = state.getString(BASE_KEY + "class_name");
      target.classId = state.getLong(BASE_KEY + "class_id");
    }
  }
}
