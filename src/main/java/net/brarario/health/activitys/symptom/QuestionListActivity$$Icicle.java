/*
 * Saves and restores QuestionListActivity's class id, class name and list of selected ids, under
 * keys prefixed with this class's full name. The list is stored as a Serializable.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;

import java.util.ArrayList;

final class QuestionListActivity$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.symptom.QuestionListActivity$$Icicle.";

  private QuestionListActivity$$Icicle() {
  }

  public static void saveInstanceState(final QuestionListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_name", target.className);
    state.putSerializable(BASE_KEY + "selectedIds", target.selectedIds);
  }

  public static void restoreInstanceState(final QuestionListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.className = state.getString(BASE_KEY + "class_name");
    // The unchecked cast returns the stored list, or null if none was saved, as when no item was
    // ever checked.
    target.selectedIds = (ArrayList<Long>) state.getSerializable(BASE_KEY + "selectedIds");
  }

}
