/*
 * Lists all diseases with a letter index and a search filter, and opens the detail screen for a
 * tapped item. onCreate binds the views, sets the listeners and starts a task. The task calls
 * onLoadingStart, loads every disease off the main thread, then passes the list to
 * onDiseasesLoaded and a message to onLoadingMessage.
 */
package net.brarario.health.activitys.disease;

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
import net.brarario.health.adapter.DiseaseListAdapter;
import net.brarario.health.base.BaseLoadViewActivity;
import net.brarario.health.db.Disease;
import net.brarario.health.uitls.AsyncTaskCompat;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DiseaseListActivity extends
		BaseLoadViewActivity<List<Disease>> implements
		AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

	// Bound by DiseaseListActivity$$ViewInjector
	LetterListView letterListView;
	StickyListHeadersListView listview;

	private CustomSearchView searchView;

	/**
	 * Created together with the activity, so each instance runs its own task; an AsyncTask can be
	 * executed only once.
	 */
	private AsyncTask<Void, Void, List<Disease>> loadTask = new DiseaseLoadTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter_list);
		// Must run after setContentView so the views can be found, and before the listeners below
		// are set on them.
		Views.inject(this);

		new HeaderView(this).setTitleRes(R.string.title_disease_list);
		searchView = new CustomSearchView(this).setHint(R.string.hint_search_disease);
		listview.setOnItemClickListener(this);
		letterListView.setOnTouchingLetterChangedListener(this);
		AsyncTaskCompat.executeTask(loadTask);
	}

	private DiseaseListAdapter adapter;

	@Override
	protected final int getLoadViewResId() {
		return R.id.loadView;
	}

	@Override
	protected final int getContentViewResId() {
		return R.id.listview;
	}

	public final void onDiseasesLoaded(List<Disease> list) {
		// Builds a new adapter from the loaded list and gives its filter to the search view, so
		// typed text narrows this same adapter.
		adapter = new DiseaseListAdapter(this, list);
		searchView.setFilter(adapter.getFilter());
		listview.setAdapter(adapter);
	}

	@Override
	public final void onTouchingLetterChanged(int section) {
		// Until the list has loaded there is no adapter, so touched letters are ignored.
		if (adapter == null)
			return;
		// The adapter translates the section index into a list position, which the list then
		// scrolls to.
		int position = adapter.getPositionForSection(section);
		listview.setSelection(position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, DiseaseDetailActivity.class);
		// The id and name extras use the keys DiseaseDetailActivity reads on first creation.
		intent.putExtra("class_id", adapter.getItem(position).diseaseId);
		intent.putExtra("class_name", adapter.getItem(position).diseaseName);
		startActivity(intent);
	}

	/**
	 * Loads the disease list in the background and hands it to the activity.
	 */
	private static class DiseaseLoadTask extends AsyncTask<Void, Void, List<Disease>>
	{
		final DiseaseListActivity outerActivity;

		DiseaseLoadTask(DiseaseListActivity activity)
		{
			super();
			this.outerActivity = activity;
		}

		protected List<Disease> doInBackground(Void... params)
		{
			return Disease.loadAll(this.outerActivity.getApplicationContext());
		}

		@Override
		protected void onPostExecute(List<Disease> result) {
			super.onPostExecute(result);
			this.outerActivity.onDiseasesLoaded(result);
			Message message = Message.obtain();
			message.what = 200;
			this.outerActivity.onLoadingMessage(message);
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			this.outerActivity.onLoadingStart();
			if (AppConfig.debug)
				Log.d("DiseaseTask", "task start time: "
						+ System.currentTimeMillis());
		}
	}
}
