/*
 * Copies CirclePushFragment's classType into a Bundle and back, under a key prefixed with this
 * class's full name.
 */
package net.brarario.health.activitys.home;

import android.os.Bundle;

final class CirclePushFragment$$Icicle {
  private static final String BASE_KEY = "net.brarario.health.activitys.home.CirclePushFragment$$Icicle.";

  private CirclePushFragment$$Icicle() {}

  public static void saveInstanceState(CirclePushFragment target, Bundle outState) {
    outState.putInt(BASE_KEY + "class_type", target.classType);
  }

  public static void restoreInstanceState(CirclePushFragment target, Bundle state) {
    // A null Bundle leaves classType untouched, and a Bundle without the key restores it as 0.
    if (state == null) {
      return;
    }
    target.classType = state.getInt(BASE_KEY + "class_type");
  }
}
