/*
 * Copies CircleFragment's classType into a Bundle and back, under a key prefixed with this class's
 * full name so it cannot clash with other saved keys.
 */
package net.brarario.health.activitys.home;

import android.os.Bundle;

final class CircleFragment$$Icicle {
  private static final String BASE_KEY = "net.brarario.health.activitys.home.CircleFragment$$Icicle.";

  private CircleFragment$$Icicle() {}

  public static void saveInstanceState(CircleFragment target, Bundle outState) {
    outState.putInt(BASE_KEY + "class_type", target.classType);
  }

  public static void restoreInstanceState(CircleFragment target, Bundle state) {
    // A null Bundle leaves classType as it was, and a Bundle without the key makes getInt return
    // 0.
    if (state == null) {
      return;
    }
    target.classType = state.getInt(BASE_KEY + "class_type");
  }
}
