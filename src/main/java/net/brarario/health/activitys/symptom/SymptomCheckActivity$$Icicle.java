package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class SymptomCheckActivity$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.symptom.SymptomCheckActivity$$Icicle.";

  private SymptomCheckActivity$$Icicle() {
  }

  public static void saveInstanceState(final SymptomCheckActivity target, Bundle state) {
    // Saves the next-toggle value, so restoring and calling toggle once shows the same fragment
    // again.
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(final SymptomCheckActivity target, Bundle state) {
    // A null state leaves type at its default 0.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
  }

}
