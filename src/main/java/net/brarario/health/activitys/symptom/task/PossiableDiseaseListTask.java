/*
 * Wraps an AppHttpPageRequest for "api.check.disease.list" and serves both as that request's
 * callback and as the pager that a list drives. setParams has to run before loadFirstPage so the
 * ids go out with every page. Each response's "list" array is parsed into models and appended to
 * the fragment given as data.
 */
package net.brarario.health.activitys.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.symptom.PossiableDiseaseFragment;
import net.brarario.health.model.ListItemDiseaseModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONObject;

/**
 * Pages the diseases that match the chosen symptoms and answers into the PossiableDiseaseFragment
 * stored as data.
 */
public class PossiableDiseaseListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
	/**
	 * Created with this task as its callback, so parseResponse and onSuccess run for every page it
	 * fetches.
	 */
	private AppHttpPageRequest<ArrayList<ListItemDiseaseModel>> request;

	public PossiableDiseaseListTask(Activity activity, Object data) {
		super(activity, data);
		this.request = new AppHttpPageRequest<ArrayList<ListItemDiseaseModel>>(activity, this);
		this.request.setApiName("api.check.disease.list");
	}

	/**
	 * Both lists are JSON array strings of ids, sent as given.
	 */
	public final PossiableDiseaseListTask setParams(String symptomIdList, String questionOptionIdList) {
		request.addParam("symptom_id_list", symptomIdList);
		request.addParam("question_option_id_list", questionOptionIdList);
		return this;
	}

	@Override
	public final Object parseResponse(JSONObject json) throws AppPaserException {
		ArrayList<ListItemDiseaseModel> list = new ArrayList<ListItemDiseaseModel>();
		// Every page is parsed into a fresh list. onSuccess appends it, so earlier pages stay on
		// screen.
		ParseUtil.parseList(list, json.optJSONArray("list"), ListItemDiseaseModel.class);
		return list;
	}

	@Override
	public final void onSuccess(Object result) {
		// The data given to the constructor must be a PossiableDiseaseFragment, or this cast
		// throws ClassCastException.
		final PossiableDiseaseFragment fragment = (PossiableDiseaseFragment) getData();
		fragment.appendItems((ArrayList<ListItemDiseaseModel>) result);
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
		// This task keeps no page counter. The first and the following pages differ only in which
		// request method is called.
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
