/*
 * Copies HospitalLineActivity's destination id, type, name, flag and coordinates into a Bundle and
 * back. Each value is stored under BASE_KEY plus a short suffix. The activity calls Icepick's
 * Bundles.saveInstanceState and restoreInstanceState, and Icepick reaches these two methods that
 * way.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;

final class HospitalLineActivity$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.hospital.HospitalLineActivity$$Icicle.";

  private HospitalLineActivity$$Icicle() {
  }

  public static void saveInstanceState(HospitalLineActivity target, Bundle outState) {
    // The suffixes differ from the field names ("id" for classId, "latitudeE" for latitude). Any
    // change to a key must be made in both methods, or the restored value falls back to the Bundle
    // default.
    outState.putLong(BASE_KEY + "id", target.classId);
    outState.putDouble(BASE_KEY + "latitudeE", target.latitude);
    outState.putInt(BASE_KEY + "flag", target.flag);
    outState.putDouble(BASE_KEY + "longitudeE", target.longitude);
    outState.putString(BASE_KEY + "name", target.className);
    outState.putInt(BASE_KEY + "type", target.classType);
  }

  public static void restoreInstanceState(HospitalLineActivity target, Bundle savedInstanceState) {
    // A null bundle returns at once and leaves every field unchanged.
    if (savedInstanceState == null) {
      return;
    }
    target.classId = savedInstanceState.getLong(BASE_KEY + "id");
    target.latitude = savedInstanceState.getDouble(BASE_KEY + "latitudeE");
    target.flag = savedInstanceState.getInt(BASE_KEY + "flag");
    target.longitude = savedInstanceState.getDouble(BASE_KEY + "longitudeE");
    target.className = savedInstanceState.getString(BASE_KEY + "name");
    target.classType = savedInstanceState.getInt(BASE_KEY + "type");
  }
}
