/*
 * Saves and restores the fragment's two id-list strings in a Bundle under keys prefixed with
 * BASE_KEY. Restore returns early for a null bundle and leaves the fields as they are; the
 * fragment reaches these methods through Bundles in onSaveInstanceState and onCreate.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class PossiableDiseaseFragment$$Icicle {

    /**
     * The class-name prefix keeps these keys apart from other entries in the same bundle.
     */
    private static final String BASE_KEY
            = "net.brarario.health.activitys.symptom.PossiableDiseaseFragment$$Icicle.";

    private PossiableDiseaseFragment$$Icicle() {
    }

    public static void saveInstanceState(PossiableDiseaseFragment target, Bundle outState) {
        outState.putString(BASE_KEY + "question_option_id_list", target.questionOptionIdList);
        outState.putString(BASE_KEY + "symptom_id_list", target.symptomIdList);
    }

    public static void restoreInstanceState(PossiableDiseaseFragment target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // A key absent from the bundle yields null for that field.
        target.questionOptionIdList = savedInstanceState.getString(BASE_KEY + "question_option_id_list");
        target.symptomIdList = savedInstanceState.getString(BASE_KEY + "symptom_id_list");
    }
}
