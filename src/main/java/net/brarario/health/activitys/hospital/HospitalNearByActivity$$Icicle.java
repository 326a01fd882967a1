package net.brarario.health.activitys.hospital;

import android.os.Bundle;

/**
 * Helper class for saving and restoring instance state for HospitalNearByActivity
 */
final class HospitalNearByActivity$$Icicle {

	/**
	 * Prefix that namespaces the saved keys under this helper's class name.
	 */
	private static final String BASE_KEY = "net.brarario.health.activitys.hospital.HospitalNearByActivity$$Icicle.";

	private HospitalNearByActivity$$Icicle() {
		// Not instantiable
	}

	/**
	 * Only classId survives recreation; every other field is rebuilt in onCreate or by a new
	 * location fix.
	 */
	public static void saveInstanceState(HospitalNearByActivity target, Bundle state) {
		state.putLong(BASE_KEY + "id", target.classId);
	}

	public static void restoreInstanceState(HospitalNearByActivity target, Bundle state) {
		if (state == null) {
			return;
		}
		// If the key is absent, getLong returns 0.
		target.classId = state.getLong(BASE_KEY + "id");
	}
}
