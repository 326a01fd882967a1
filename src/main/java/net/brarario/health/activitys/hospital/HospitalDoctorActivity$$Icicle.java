/*
 * Saves and restores HospitalDoctorActivity's department name and id in a state Bundle under
 * class-name-prefixed keys, so the header title and doctor list survive recreation.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;

final class HospitalDoctorActivity$$Icicle {
  private static final String BASE_KEY = "net.brarario.health.activitys.hospital.HospitalDoctorActivity$$Icicle.";

  private HospitalDoctorActivity$$Icicle() {
  }

  public static void saveInstanceState(final net.brarario.health.activitys.hospital.HospitalDoctorActivity target,
      final Bundle state) {
    state.putString(BASE_KEY + "class_name", target.className);
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(
      final net.brarario.health.activitys.hospital.HospitalDoctorActivity target, final Bundle state) {
    if (state != null) {
      // getString yields null for an absent key, and getLong yields 0.
      target.className = state.getString(BASE_KEY + "class_name");
      target.classId = state.getLong(BASE_KEY + "class_id");
    }
  }
}
