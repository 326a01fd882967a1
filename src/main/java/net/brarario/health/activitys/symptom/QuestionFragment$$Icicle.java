/*
 * Saves and restores QuestionFragment's question count and its Parcelable question, under keys
 * prefixed with this class's full name.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;

import net.brarario.health.model.ListItemQuestion;

final class QuestionFragment$$Icicle {
  private static final String BASE_KEY =
      "net.brarario.health.activitys.symptom.QuestionFragment$$Icicle.";

  private QuestionFragment$$Icicle() {
  }

  public static void saveInstanceState(final QuestionFragment target, Bundle state) {
    state.putInt(BASE_KEY + "count", target.count);
    state.putParcelable(BASE_KEY + "listItemQuestion", target.question);
  }

  public static void restoreInstanceState(final QuestionFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.count = state.getInt(BASE_KEY + "count");
    // The cast matches the type stored by saveInstanceState. A null bundle returns earlier and
    // leaves both fields unchanged.
    target.question =
        (ListItemQuestion) state.getParcelable(BASE_KEY + "listItemQuestion");
  }

}
