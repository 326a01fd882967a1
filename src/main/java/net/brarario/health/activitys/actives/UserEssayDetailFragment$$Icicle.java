/*
 * Copies UserEssayDetailFragment's classId and classType into a Bundle and back, so the fragment
 * keeps its target essay across recreation. Keys carry the class-name prefix; a null bundle on
 * restore leaves both fields untouched, and a missing key gives 0 or null.
 */
package net.brarario.health.activitys.actives;

import android.os.Bundle;

@SuppressWarnings({ "TryWithIdenticalCatches", "unused" })
final class UserEssayDetailFragment$$Icicle {
  private UserEssayDetailFragment$$Icicle() {}

  private static final String BASE_KEY = "net.brarario.health.activitys.actives.UserEssayDetailFragment$$Icicle.";

  public static void saveInstanceState(UserEssayDetailFragment target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_type", target.classType);
  }

  public static void restoreInstanceState(UserEssayDetailFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.classType = state.getString(BASE_KEY + "class_type");
  }
}
