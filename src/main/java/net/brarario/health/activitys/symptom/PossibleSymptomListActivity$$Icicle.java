/*
 * Copies PossibleSymptomListActivity's class name and id into a Bundle and back, using keys
 * prefixed with this class's full name. restoreInstanceState does nothing when the bundle is null.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class PossibleSymptomListActivity$$Icicle {
    private static final String BASE_KEY = "net.brarario.health.activitys.symptom.PossibleSymptomListActivity$$Icicle.";

    private PossibleSymptomListActivity$$Icicle() {
    }

    public static void saveInstanceState(final PossibleSymptomListActivity target, Bundle state) {
        state.putString(BASE_KEY + "class_name", target.className);
        state.putLong(BASE_KEY + "class_id", target.classId);
    }

    public static void restoreInstanceState(final PossibleSymptomListActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // getString returns null when the key is absent, so className can end up null here.
        target.className = state.getString(BASE_KEY + "class_name");
        target.classId = state.getLong(BASE_KEY + "class_id");
    }

}
