/*
 * Runs an AsyncTask on the shared THREAD_POOL_EXECUTOR from Honeycomb onward, so tasks can run in
 * parallel; older versions use plain execute.
 */
package net.brarario.health.uitls;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

/**
 * {@link AsyncTask#executeOnExecutor(java.util.concurrent.Executor, Object...)}
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class AsyncTaskCompat {

	public static <P> void executeTask(AsyncTask<P, ?, ?> task, P... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			task.execute(params);
		}
	}
}
