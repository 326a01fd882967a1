package net.brarario.health.activitys.medicine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.R;
import net.brarario.health.fragment.DetailFragment;
import net.brarario.health.model.DetailModel;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

/**
 * One-shot request for a single drug's details. It reports no paging, so the list pager never asks
 * for another page.
 */
public class MedicineDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<ArrayList<DetailModel>> request;

	public MedicineDetailTask(Activity context, Object data) {
		super(context, data);
		request = new AppHttpRequest<ArrayList<DetailModel>>(context, this);
		request.setApiName("api.drug.detail");
	}

	/**
	 * Adds the drug "id" parameter. Returns this so the call can chain straight into loadFirstPage().
	 */
	public final MedicineDetailTask withId(long id) {
		request.addParam("id", id);
		return this;
	}

	@Override
	public final int getMaxPage() {
		// -1 pages together with isLastPage() false marks this as a non-paged result.
		return -1;
	}

	@Override
	public final int getStartPage() {
		return 0;
	}

	@Override
	public final boolean isLastPage() {
		return false;
	}

	@Override
	public final void loadNextPage() {
	}

	@Override
	public final void loadFirstPage() {
		request.request();
	}

	/**
	 * Reads the "drug" object and builds one titled row per field, in display order. A missing key
	 * gives an empty content string through optString.
	 */
	@Override
	public final Object parseResponse(JSONObject object) throws AppPaserException {
		JSONObject medicine = object.optJSONObject("drug");
		// A reply without a "drug" object is a parse error, not a list of empty rows.
		if (medicine == null)
			throw new AppPaserException("no drug in the reply");
		ArrayList<DetailModel> detailModels = new ArrayList<DetailModel>();
		addDetailItem(R.string.medicine_item_name, medicine, "name",
				detailModels);
		addDetailItem(R.string.medicine_item_common_name, medicine,
				"medicine_detail_name", detailModels);
		addDetailItem(R.string.medicine_item_component, medicine, "component",
				detailModels);
		addDetailItem(R.string.medicine_item_dosage, medicine, "dosage",
				detailModels);
		addDetailItem(R.string.medicine_item_indication, medicine, "indication",
				detailModels);
		addDetailItem(R.string.medicine_item_contraindications, medicine,
				"contraindications", detailModels);
		addDetailItem(R.string.medicine_item_precautions, medicine,
				"precautions", detailModels);
		addDetailItem(R.string.medicine_item_adverse_reactions, medicine,
				"adverse_reactions", detailModels);
		return detailModels;
	}

	private void addDetailItem(int resId, JSONObject object, String key,
			ArrayList<DetailModel> models) {
		// If the activity is gone, no rows are added, so the returned list can be empty.
		if (activity != null) {
			DetailModel model = new DetailModel();
			model.title = activity.getString(resId);
			model.setContent(object.optString(key));
			models.add(model);
		}
	}

	@Override
	public final void onSuccess(Object result) {
		// The result is the list built in parseResponse. The data given to the constructor must be a
		// DetailFragment, or this cast throws.
		ArrayList<DetailModel> models = (ArrayList<DetailModel>) result;
		((DetailFragment) getData()).appendItems(models);
	}
}
