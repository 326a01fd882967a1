package net.brarario.health.activitys.medicine;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import java.util.List;

import net.brarario.health.AppConfig;
import net.brarario.health.db.Medicine;

/**
 * Loads every Medicine from the database in the background and delivers the list to the activity
 * on the main thread.
 */
class MedicineListActivity$1 extends AsyncTask<Void, Void, List<Medicine>> {
    /**
     * A strong reference, so the activity is kept alive until the task ends.
     */
    final MedicineListActivity activity;

    MedicineListActivity$1(MedicineListActivity activitys) {
        activity = activitys;
    }

    @Override
    protected List<Medicine> doInBackground(Void... params) {
        // Runs off the main thread, so it must not touch any views.
        return Medicine.loadAll(this.activity.getApplicationContext());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Called before the load starts, on the main thread.
        activity.onLoadingCancel();

        if (AppConfig.debug)
            Log.d("MedicineTask", "task start time: " + System.currentTimeMillis());
    }

    @Override
    protected void onPostExecute(List<Medicine> result) {
        super.onPostExecute(result);

        activity.showMedicines(result);

        // 200: 加载成功
        Message message = Message.obtain();
        // The activity treats 200 as a successful load.
        message.what = 200;
        activity.onLoadingMessage(message);
    }
}
