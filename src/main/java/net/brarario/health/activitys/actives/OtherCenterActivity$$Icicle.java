package net.brarario.health.activitys.actives;

import android.os.Bundle;

/**
 * Saves and restores classId under a key prefixed with this class name, so it cannot collide with
 * other screens' keys.
 */
final class OtherCenterActivity$$Icicle {
  private OtherCenterActivity$$Icicle() {
  }

  private static final String BASE_KEY = "net.brarario.health.activitys.actives.OtherCenterActivity$$Icicle.";

  /**
   * Saves the classId field in the instance state bundle.
   *
   * @param target Activity which is being saved.
   * @param state Bundle in which the state should be saved.
   */
  public static void saveInstanceState(OtherCenterActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
  }

  /**
   * Restores the classId field from the instance state bundle.
   *
   * @param target Activity which is being restored.
   * @param state Bundle from which the state should be restored.
   */
  public static void restoreInstanceState(OtherCenterActivity target, Bundle state) {
    // A null bundle leaves classId unchanged; a missing key reads as 0.
    if (state != null) {
      target.classId = state.getLong(BASE_KEY + "class_id");
    }
  }
}
