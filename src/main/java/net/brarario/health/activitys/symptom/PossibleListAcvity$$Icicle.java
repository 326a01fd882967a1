/*
 * Keeps the activity's symptom list across recreation by writing it as a parcelable ArrayList
 * under one BASE_KEY-prefixed key and reading it back. A null bundle leaves items unchanged.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;

final class PossibleListAcvity$$Icicle {

    private static final String BASE_KEY
            = "net.brarario.health.activitys.symptom.PossibleListAcvity$$Icicle.";

    private PossibleListAcvity$$Icicle() {
    }

    public static void saveInstanceState(PossibleListAcvity target, Bundle outState) {
        outState.putParcelableArrayList(BASE_KEY + "datas", target.items);
    }

    public static void restoreInstanceState(PossibleListAcvity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // An absent key gives null here, replacing whatever items held.
        target.items = savedInstanceState.getParcelableArrayList(BASE_KEY + "datas");
    }
}
