/*
 * Writes MedicineDetailActivity's className and classId into a Bundle and reads them back, so the
 * detail screen keeps its medicine class when it is recreated. The keys share the BASE_KEY prefix.
 */
package net.brarario.health.activitys.medicine;

import android.os.Bundle;

final class MedicineDetailActivity$$Icicle {

    /**
     * The prefix keeps these two keys apart from other entries stored in the same Bundle.
     */
    private static final java.lang.String BASE_KEY = "net.brarario.health.activitys.medicine.MedicineDetailActivity$$Icicle.";

    private MedicineDetailActivity$$Icicle() {
    }

    public static void saveInstanceState(net.brarario.health.activitys.medicine.MedicineDetailActivity target, android.os.Bundle state) {
        state.putString(BASE_KEY + "name", target.className);
        state.putLong(BASE_KEY + "id", target.classId);
    }

    public static void restoreInstanceState(net.brarario.health.activitys.medicine.MedicineDetailActivity target, android.os.Bundle state) {
        // With no saved state, the target's fields are left as they are.
        if (state == null) {
            return;
        }
        target.className = state.getString(BASE_KEY + "name");
        target.classId = state.getLong(BASE_KEY + "id");
    }
}
