/*
 * Copies the activity's hospital id, name and coordinates into a Bundle and back, each under
 * BASE_KEY plus a short suffix; restoreInstanceState must read the same keys that
 * saveInstanceState wrote, so renaming a suffix in only one method loses that value.
 */
package net.brarario.health.activitys.hospital;

final class HospitalHotActivity$$Icicle {
  private static final java.lang.String BASE_KEY = "net.brarario.health.activitys.hospital.HospitalHotActivity$$Icicle.";

  private HospitalHotActivity$$Icicle() {
  }

  public static void saveInstanceState(net.brarario.health.activitys.hospital.HospitalHotActivity target, android.os.Bundle outState) {
    outState.putLong(BASE_KEY + "id", target.classId);
    outState.putString(BASE_KEY + "longitude", target.longitude);
    outState.putString(BASE_KEY + "name", target.className);
    outState.putString(BASE_KEY + "latitude", target.latitude);
  }

  public static void restoreInstanceState(net.brarario.health.activitys.hospital.HospitalHotActivity target, android.os.Bundle savedInstanceState) {
    // A null bundle returns early and leaves all four fields as they were.
    if (savedInstanceState == null) {
      return;
    }
    target.classId = savedInstanceState.getLong(BASE_KEY + "id");
    target.longitude = savedInstanceState.getString(BASE_KEY + "longitude");
    target.className = savedInstanceState.getString(BASE_KEY + "name");
    target.latitude = savedInstanceState.getString(BASE_KEY + "latitude");
  }
}
