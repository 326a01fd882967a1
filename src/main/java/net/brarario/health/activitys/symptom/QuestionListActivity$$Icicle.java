package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class QuestionListActivity$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.symptom.QuestionListActivity$$Icicle.";

  private QuestionListActivity$$Icicle() {
  }

  public static void saveInstanceState(final QuestionListActivity target, Bundle state) {
    // The selected ids are not saved here.
    state.putLong(BASE_KEY + "class_id", target.classId);
    state.putString(BASE_KEY + "class_name", target.className);
  }

  public static void restoreInstanceState(final QuestionListActivity target, Bundle state) {
    // A null state leaves both fields unchanged.
    if (state == null) {
      return;
    }
    target.classId = state.getLong(BASE_KEY + "class_id");
    target.className = state.getString(BASE_KEY + "class_name");
  }

}
