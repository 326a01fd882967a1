/*
 * Copies the four search settings of a CircleSearchEssayFragment into a Bundle and back. Each key
 * is BASE_KEY plus a field name, so these entries are kept apart from the plain "class_id" and
 * similar keys in the fragment's arguments.
 */
package net.brarario.health.activitys.circle;

import android.os.Bundle;

final class CircleSearchEssayFragment$$Icicle {
  private static final java.lang.String BASE_KEY = "net.brarario.health.activitys.circle.CircleSearchEssayFragment$$Icicle.";

  private CircleSearchEssayFragment$$Icicle() { }

  public static void saveInstanceState(net.brarario.health.activitys.circle.CircleSearchEssayFragment target, Bundle state) {
    state.putInt(BASE_KEY + "class_flag", target.classFlag);
    state.putString(BASE_KEY + "class_narrow", target.classNarrow);
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_name", target.className);
  }

  public static void restoreInstanceState(net.brarario.health.activitys.circle.CircleSearchEssayFragment target, Bundle state) {
    // With no saved state the fields keep their current values. Otherwise each field is
    // overwritten, and a key that is missing yields 0 or null.
    if (state == null) {
      return;
    }
    target.classFlag = state.getInt(BASE_KEY + "class_flag");
    target.classNarrow = state.getString(BASE_KEY + "class_narrow");
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.className = state.getString(BASE_KEY + "class_name");
  }
}
