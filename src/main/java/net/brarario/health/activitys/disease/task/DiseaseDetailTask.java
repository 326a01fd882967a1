/*
 * Fetches one disease's details through the api.disease.detail request and turns the reply into
 * titled rows for a DetailFragment. setDiseaseId must be called before loadFirstPage so the id
 * parameter goes with the request. parseResponse builds five rows, and onSuccess appends them to
 * the fragment passed as data. Paging is fixed: the start page is 0, it never reports a last page,
 * and loading a next page does nothing.
 */
package net.brarario.health.activitys.disease.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.R;
import net.brarario.health.fragment.DetailFragment;
import net.brarario.health.model.DetailModel;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class DiseaseDetailTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	private AppHttpPageRequest<ArrayList<DetailModel>> request = null;
	private Activity activity;

	@Override
	public final void onSuccess(Object result) {
		ArrayList<DetailModel> list = (ArrayList<DetailModel>) result;
		((DetailFragment) getData()).appendItems(list);
	}

	@Override
	public final Object parseResponse(JSONObject json) throws AppPaserException {
		ArrayList<DetailModel> list = new ArrayList<DetailModel>();
		// A reply without a "disease" object is a parse error, not a list of empty rows.
		JSONObject diseaseJson = json.optJSONObject("disease");
		if (diseaseJson == null)
			throw new AppPaserException("no disease in the reply");
		// Rows are added in this order, so the fragment shows introduction, department,
		// complications, prevention, then treatment.
		addDetailItem(list, R.string.disease_item_introduction, "introduction", diseaseJson);
		addDetailItem(list, R.string.disease_item_department, "class_name", diseaseJson);
		addDetailItem(list, R.string.disease_item_complications, "concurrent", diseaseJson);
		addDetailItem(list, R.string.disease_item_prevention, "prevention", diseaseJson);
		addDetailItem(list, R.string.disease_item_treatment, "treatment", diseaseJson);
		return list;
	}

	public DiseaseDetailTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		this.request = new AppHttpPageRequest<ArrayList<DetailModel>>(activity, this);
		this.request.setApiName("api.disease.detail");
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
	public final boolean isLastPage() {
		return false;
	}

	private void addDetailItem(ArrayList<DetailModel> list, int titleResId, String key, JSONObject json) {
		DetailModel el = new DetailModel();
		el.title = this.activity.getString(titleResId);
		// A key absent from the reply yields empty content rather than an exception, so all five
		// rows always appear.
		el.setContent(json.optString(key));
		list.add(el);
	}

	public final DiseaseDetailTask setDiseaseId(long diseaseId) {
		this.request.addParam("id", diseaseId);
		return this;
	}

	@Override
	public final void loadFirstPage() {
		this.request.request();
	}

	@Override
	public final void loadNextPage() {
		// nothing
	}
}
