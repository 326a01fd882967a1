/*
 * Shows all medicines in a sticky-header list with a letter index and a search box, and opens
 * MedicineDetailActivity for a tapped entry. onCreate binds the views, sets up the header and
 * search view, and starts MedicineLoadTask. That task reports loading start, reads every medicine
 * off the main thread, then calls showMedicines and sends message 200. showMedicines builds the
 * adapter that both the search filter and the letter index depend on.
 */
package net.brarario.health.activitys.medicine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Views;

import com.pelvofen.widget.LetterListView;

import java.util.List;

import net.brarario.health.AppConfig;
import net.brarario.health.CustomSearchView;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.adapter.MedicineListAdapter;
import net.brarario.health.base.BaseLoadViewActivity;
import net.brarario.health.db.Medicine;
import net.brarario.health.uitls.AsyncTaskCompat;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MedicineListActivity extends BaseLoadViewActivity<List<Medicine>> implements
        AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    /**
     * Package-private so the view binding in onCreate can assign it; it is null until Views.inject
     * runs.
     */
    LetterListView letterListView;

    StickyListHeadersListView listView;

    private CustomSearchView searchView;

    private MedicineListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_list);

        /* 注入View */
        Views.inject(this);

        /* 标题部分 */
        new HeaderView(this).setTitleRes(R.string.title_medicine_list);

        /* 搜索View */
        searchView = new CustomSearchView(this).setEmptyMessage().setHint(R.string.hint_search_medicine);

        // Must follow Views.inject, otherwise letterListView is still null here.
        letterListView.setOnTouchingLetterChangedListener(this);

        // An AsyncTask instance can run only once, so each activity instance starts a single load
        // through this field.
        AsyncTaskCompat.executeTask(loadTask);

    }

    @Override
    protected final int getLoadViewResId() {
        return R.id.loadView;
    }

    @Override
    protected final int getContentViewResId() {
        return R.id.listview;
    }

    /**
     * Initialised before onCreate runs; the task keeps this activity so that it can deliver its
     * callbacks to it.
     */
    private AsyncTask<Void, Void, List<Medicine>> loadTask = new MedicineLoadTask(this);

    public final void showMedicines(List<Medicine> medicines) {

        adapter = new MedicineListAdapter(this, medicines);

        // 搜索设置
        searchView.setFilter(adapter.getFilter());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public final void onTouchingLetterChanged(int sections) {
        // Letter touches before the list has loaded are ignored, because adapter is still null.
        if (adapter != null) {
            int position = adapter.getPositionForSection(sections);
            listView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Medicine medicine = (Medicine) listView.getItemAtPosition(position);
        Intent intent = new Intent(this, MedicineDetailActivity.class);
        // These extras use the keys that MedicineDetailActivity reads in onCreate.
        intent.putExtra("class_id", medicine.medicineId);
        intent.putExtra("class_name", medicine.medicineName);
        this.startActivity(intent);
    }

    /**
     * A static nested class, so it reaches the activity only through the explicit field.
     */
    private static class MedicineLoadTask extends AsyncTask<Void, Void, List<Medicine>> {
        final MedicineListActivity activity;

        MedicineLoadTask(MedicineListActivity activitys) {
            activity = activitys;
        }

        @Override
        protected List<Medicine> doInBackground(Void... params) {
            // Runs on a background thread and uses the application context for the load.
            return Medicine.loadAll(this.activity.getApplicationContext());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            activity.onLoadingStart();

            if (AppConfig.debug)
                Log.d("MedicineTask", "task start time: " + System.currentTimeMillis());
        }

        @Override
        protected void onPostExecute(List<Medicine> result) {
            // Runs on the main thread, so the adapter and the list view can be set here.
            super.onPostExecute(result);

            activity.showMedicines(result);

            // 200: 加载成功
            Message message = Message.obtain();
            message.what = 200;
            activity.onLoadingMessage(message);
        }
    }
}
