/*
 * Starts an activity by class; SINGLE_TOP plus CLEAR_TOP reuses an instance already in the task
 * and closes the activities above it.
 */
package net.brarario.health.uitls;

import android.content.Context;
import android.content.Intent;

/**
 * 使 {@link android.app.Activity}.class 的启动更简单
 */
public final class ActivityUtils {

	public static void launchActivity(final Context context, final Class<?> claxx) {
		Intent intent = new Intent(context, claxx);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

}
