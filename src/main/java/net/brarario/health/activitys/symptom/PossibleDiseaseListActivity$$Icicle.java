/*
 * Writes the activity's symptom and option id strings into a Bundle under BASE_KEY-prefixed keys
 * and reads them back. A null bundle leaves the fields untouched, and an absent key gives null.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class PossibleDiseaseListActivity$$Icicle {

    /**
     * The class-name prefix keeps these keys from clashing with other entries in the bundle.
     */
    private static final String BASE_KEY
            = "net.brarario.health.activitys.symptom.PossibleDiseaseListActivity$$Icicle.";

    private PossibleDiseaseListActivity$$Icicle() {
    }

    public static void saveInstanceState(PossibleDiseaseListActivity target, Bundle outState) {
        outState.putString(BASE_KEY + "symptom_id_list", target.symptomIdList);
        outState.putString(BASE_KEY + "question_option_id_list", target.questionOptionIdList);
    }

    public static void restoreInstanceState(PossibleDiseaseListActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        target.symptomIdList = savedInstanceState.getString(BASE_KEY + "symptom_id_list");
        target.questionOptionIdList = savedInstanceState.getString(BASE_KEY + "question_option_id_list");
    }
}
