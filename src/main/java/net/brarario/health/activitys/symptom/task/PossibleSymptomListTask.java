/*
 * Wraps an AppHttpPageRequest for "api.check.symptom.list" and serves both as its callback and as
 * the list's pager. setClassId adds the body part id as the "id" parameter. Each page's "list"
 * array is parsed into models and appended to the fragment given as data.
 */
package net.brarario.health.activitys.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.symptom.PossibleSymptomFragment;
import net.brarario.health.model.ListItemPossibleSymptomModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONObject;

/**
 * Pages the possible symptoms of one body part into the PossibleSymptomFragment stored as data.
 */
public class PossibleSymptomListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
	private AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>> request;

	public PossibleSymptomListTask(Activity activity, Object data) {
		super(activity, data);
		// This task is passed as the callback, so the request calls back into parseResponse and
		// onSuccess.
		this.request = new AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>>(activity, this);
		this.request.setApiName("api.check.symptom.list");
	}

	/**
	 * The body part id; it has to be set before the first page loads.
	 */
	public final PossibleSymptomListTask setClassId(long id) {
		request.addParam("id", id);
		return this;
	}

	@Override
	public final Object parseResponse(JSONObject json) throws AppPaserException {
		ArrayList<ListItemPossibleSymptomModel> list = new ArrayList<ListItemPossibleSymptomModel>();
		// Every page is parsed into its own list, which onSuccess appends to what the fragment
		// already shows.
		ParseUtil.parseList(list, json.optJSONArray("list"), ListItemPossibleSymptomModel.class);
		return list;
	}

	@Override
	public final void onSuccess(Object result) {
		// The constructor's data must be a PossibleSymptomFragment, or this cast throws
		// ClassCastException.
		final PossibleSymptomFragment fragment = (PossibleSymptomFragment) getData();
		fragment.appendItems((ArrayList<ListItemPossibleSymptomModel>) result);
	}

	@Override
	public final int getStartPage() {
		return 0;
	}

	@Override
	public final int getMaxPage() {
		return -1;
	}

	@Override
	public final void loadFirstPage() {
		// loadFirstPage and loadNextPage differ only in the request method they call; the page
		// position lives in the request.
		request.requestFirstPage();
	}

	@Override
	public final void loadNextPage() {
		request.request();
	}

	@Override
	public final boolean isLastPage() {
		// The end of paging is decided by the request object, not by this task.
		return request.isLastPage();
	}
}
