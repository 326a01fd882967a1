/*
 * Icepick's Bundles calls in HospitalListFragment reach these two methods. Both must use the same
 * three keys, or restored values fall back to the Bundle defaults.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;

/**
 * Saves and restores HospitalListFragment's location and radius under keys prefixed with this class
 * name.
 */
final class HospitalListFragment$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.hospital.HospitalListFragment$$Icicle.";

  private HospitalListFragment$$Icicle() {
  }

  public static void saveInstanceState(HospitalListFragment target, Bundle outState) {
    outState.putDouble(BASE_KEY + "longitude", target.longitude);
    outState.putDouble(BASE_KEY + "latitude", target.latitude);
    // radius is stored under the suffix "flag", the same name newInstance uses for it in the
    // arguments.
    outState.putInt(BASE_KEY + "flag", target.radius);
  }

  public static void restoreInstanceState(HospitalListFragment target, Bundle savedInstanceState) {
    // A null bundle leaves longitude, latitude and radius as they were.
    if (savedInstanceState == null) {
      return;
    }
    target.longitude = savedInstanceState.getDouble(BASE_KEY + "longitude");
    target.latitude = savedInstanceState.getDouble(BASE_KEY + "latitude");
    target.radius = savedInstanceState.getInt(BASE_KEY + "flag");
  }
}
