/*
 * Saves UserFansFragment's classId into a Bundle under a class-prefixed key and reads it back on
 * recreation. A null bundle leaves the field unchanged, and a missing key gives 0.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;

@SuppressWarnings({ "TryWithIdenticalCatches", "unused" })
final class UserFansFragment$$Icicle {
  private UserFansFragment$$Icicle() {}

  private static final String BASE_KEY = "net.brarario.health.activitys.actives.UserFansFragment$$Icicle.";

  public static void saveInstanceState(UserFansFragment target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(UserFansFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
  }
}
