package net.brarario.health.activitys.hospital;

import android.os.Bundle;

/**
 * Saves and restores searchType, classId and the centre's latitude and longitude under keys prefixed with BASE_KEY so they can't
 * collide with other entries.
 */
final class HospitalSurroundingActivity$$Icicle {
  private static final String BASE_KEY = "net.brarario.health.activitys.hospital.HospitalSurroundingActivity$$Icicle.";

  private HospitalSurroundingActivity$$Icicle() { }

  public static void saveInstanceState(HospitalSurroundingActivity target, Bundle state) {
    state.putInt(BASE_KEY + "flag", target.searchType);
    state.putLong(BASE_KEY + "id", target.classId);
    state.putDouble(BASE_KEY + "latitude", target.latitude);
    state.putDouble(BASE_KEY + "longitude", target.longitude);
  }

  public static void restoreInstanceState(HospitalSurroundingActivity target, Bundle state) {
    // A null bundle leaves the fields as they are.
    if (state == null) {
      return;
    }
    target.searchType = state.getInt(BASE_KEY + "flag");
    target.classId = state.getLong(BASE_KEY + "id");
    target.latitude = state.getDouble(BASE_KEY + "latitude");
    target.longitude = state.getDouble(BASE_KEY + "longitude");
  }
}
