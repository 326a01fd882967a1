package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class SymptomCheckActivity$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.symptom.SymptomCheckActivity$$Icicle.";

  private SymptomCheckActivity$$Icicle() {
  }

  public static void saveInstanceState(final SymptomCheckActivity target, Bundle state) {
    // Saves the view shown now; onCreate flips it before its toggle, so the same view shows again.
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
