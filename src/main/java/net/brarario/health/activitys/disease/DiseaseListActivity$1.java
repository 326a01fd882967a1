package net.brarario.health.activitys.disease;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import java.util.List;

import net.brarario.health.AppConfig;
import net.brarario.health.db.Disease;

/**
 * Loads the disease list in the background and hands it to the activity.
 */
class DiseaseListActivity$1 extends AsyncTask<Void, Void, List<Disease>>
{
	/**
	 * Holds the activity for the lifetime of the task, since the result is delivered back to it.
	 */
	final DiseaseListActivity outerActivity;

	DiseaseListActivity$1(DiseaseListActivity activity)
	{
		super();
		this.outerActivity = activity;
	}

	protected List<Disease> doInBackground(Void... params)
	{
		// Runs off the UI thread; only the application context is used here.
		return Disease.loadAll(this.outerActivity.getApplicationContext());
	}

	@Override
	protected void onPostExecute(List<Disease> result) {
		super.onPostExecute(result);
		// The list is handed over before the loading message, so the content is ready when it is
		// shown.
		this.outerActivity.onDiseasesLoaded(result);
		Message message = Message.obtain();
		message.what = 200;
		this.outerActivity.onLoadingMessage(message);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Clears any prior loading state before the background work begins.
		this.outerActivity.onLoadingCancel();
		if (AppConfig.debug)
			Log.d("DiseaseTask", "task start time: "
					+ System.currentTimeMillis());
	}
}
