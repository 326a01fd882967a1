/*
 * Saves UserFansActivity's classId into a Bundle under a class-prefixed key and reads it back on
 * recreation. A null bundle leaves the field unchanged, and a missing key gives 0.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;

@SuppressWarnings({ "TryWithIdenticalCatches", "unused" })
final class UserFansActivity$$Icicle {
  private UserFansActivity$$Icicle() {}

  private static final String BASE_KEY = "net.brarario.health.activitys.actives.UserFansActivity$$Icicle.";

  public static void saveInstanceState(UserFansActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  public static void restoreInstanceState(UserFansActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
  }
}
