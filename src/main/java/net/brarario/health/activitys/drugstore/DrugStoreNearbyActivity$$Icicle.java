/*
 * Copies the activity's flag field into a Bundle and back, under a key made of the class-name
 * prefix plus "flag".
 */
package net.brarario.health.activitys.drugstore;

import android.os.Bundle;

final class DrugStoreNearbyActivity$$Icicle {
  private static final String BASE_KEY = "net.brarario.health.activitys.drugstore.DrugStoreNearbyActivity$$Icicle.";

  private DrugStoreNearbyActivity$$Icicle() {
  }

  public static void saveInstanceState(DrugStoreNearbyActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "flag", target.flag);
  }

  public static void restoreInstanceState(DrugStoreNearbyActivity target, Bundle savedState) {
    // A null bundle leaves flag as it was, and a bundle without the key gives 0.
    if (savedState == null) {
      return;
    }
    target.flag = savedState.getInt(BASE_KEY + "flag");
  }
}
