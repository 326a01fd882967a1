/*
 * Copies the detail activity's id and name into a Bundle and back, so the pair survives the
 * activity being recreated; restore must read the same keys that save wrote.
 */
package net.brarario.health.activitys.disease;

import android.os.Bundle;

final class DiseaseDetailActivity$$Icicle {
    /**
     * The prefix keeps these keys apart from other entries in the same Bundle.
     */
    private static final String BASE_KEY = "net.brarario.health.activitys.disease.DiseaseDetailActivity$$Icicle.";

    private DiseaseDetailActivity$$Icicle() {}

    public static void saveInstanceState(net.brarario.health.activitys.disease.DiseaseDetailActivity target, Bundle state) {
        state.putLong(BASE_KEY + "id", target.id);
        state.putString(BASE_KEY + "name", target.name);
    }

    public static void restoreInstanceState(net.brarario.health.activitys.disease.DiseaseDetailActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.id = state.getLong(BASE_KEY + "id");
        target.name = state.getString(BASE_KEY + "name");
    }
}
