/*
 * Stores HospitalDoctorFragment's classId in a state Bundle and reads it back, so the fragment
 * keeps its department after recreation.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;

final class HospitalDoctorFragment$$Icicle {
  private static final String BASE_KEY = "net.brarario.health.activitys.hospital.HospitalDoctorFragment$$Icicle.";

  private HospitalDoctorFragment$$Icicle() {
  }

  public static void saveInstanceState(final net.brarario.health.activitys.hospital.HospitalDoctorFragment target,
      final Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(final net.brarario.health.activitys.hospital.HospitalDoctorFragment target,
      final Bundle state) {
    // A null Bundle changes nothing, and a missing key gives 0.
    if (state != null) {
      target.classId = state.getLong(BASE_KEY + "class_id");
    }
  }
}
