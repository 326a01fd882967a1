/*
 * Reports the screen width in pixels from the context's display metrics.
 */
package net.brarario.health.uitls;

import android.content.Context;

public final class PhoneStateUtils {

	/**
	 * 屏幕宽度(像素)
	 */
	public static int getScreenWidth(final Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
