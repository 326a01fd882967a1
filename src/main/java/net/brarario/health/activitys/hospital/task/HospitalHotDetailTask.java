/*
 * Loads the details of one hospital from api.hospital.detail and passes them to the
 * HospitalHotActivity that holds the task. parseResponse reads the reply's "hospital" object into
 * a HospitalDetailModel and the top-level "branch" array into its extraList, and onSuccess hands
 * the model to showDetail. Only one request is made: setHospitalId sets the id and loadFirstPage
 * sends it, while loadNextPage does nothing and isLastPage returns false.
 */
package net.brarario.health.activitys.hospital.task;

import android.app.Activity;
import android.text.Html;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.hospital.HospitalHotActivity;
import net.brarario.health.model.HospitalDetailModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalHotDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<HospitalDetailModel> request = null;
  
    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
    	HospitalDetailModel model = new HospitalDetailModel();
    	ArrayList<HospitalDetailModel.ExtraListDataModle> models = new ArrayList<HospitalDetailModel.ExtraListDataModle>();
		// A reply without a "hospital" object is a parse error.
		JSONObject jsonObject = result.optJSONObject("hospital");
		if (jsonObject == null)
			throw new AppPaserException("no hospital in the reply");
		// branch is read from the top level of the reply, beside hospital rather than inside it.
		JSONArray list = result.optJSONArray("branch");
		ParseUtil.parseList(models, list, HospitalDetailModel.ExtraListDataModle.class);
		
		// optString gives an empty string for any missing field, so absent fields end up as ""
		// rather than null.
		model.image = jsonObject.optString("instruction_img");
		model.tel = jsonObject.optString("tel");
		model.website = jsonObject.optString("webSite");
		model.address = jsonObject.optString("address");
		// description holds HTML, which Html.fromHtml turns into styled text for display.
		model.introduction = Html.fromHtml(jsonObject.optString("description"));
		model.extraList = models;
		
		return model;
    }

    @Override
    public final void onSuccess(Object object) {
    	// The dataHolder must be a HospitalHotActivity, or the cast on the next line throws
    	// ClassCastException.
    	HospitalDetailModel model = (HospitalDetailModel)object;
    	((HospitalHotActivity)this.getData()).showDetail(model);
    }
    
    public HospitalHotDetailTask(Activity activity, Object dataHolder) {
		super(activity, dataHolder);
		this.activity = activity;
		this.request = new AppHttpPageRequest<HospitalDetailModel>(activity, this);
		this.request.setApiName("api.hospital.detail");
    }

    public final HospitalHotDetailTask setHospitalId(long value) {
    	// The id goes under the key "id", not hospital_id as in the list tasks.
    	request.addParam("id", value);
    	return this;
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
    	// Only one page exists, and it is loaded with request().
    	request.request();
    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean isLastPage() {
    	return false;
    }
}
