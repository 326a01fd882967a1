/*
 * Saves and restores PossibleSymptomFragment's classId in a Bundle, under a key prefixed with this
 * class's full name.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class PossibleSymptomFragment$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.symptom.PossibleSymptomFragment$$Icicle.";

  private PossibleSymptomFragment$$Icicle() {
  }

  public static void saveInstanceState(final PossibleSymptomFragment target, Bundle state) {
    state.putLong(BASE_KEY + "id", target.classId);
  }

  public static void restoreInstanceState(final PossibleSymptomFragment target, Bundle state) {
    // A null bundle leaves classId unchanged.
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "id");
  }

}
