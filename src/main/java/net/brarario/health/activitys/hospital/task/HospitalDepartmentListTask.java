/*
 * Fetches the departments of one hospital page by page from api.hospital.faculty.list and appends
 * each page to a HospitalDepartmentFragment. The caller passes that fragment as data holder, sets
 * hospital_id, then calls loadFirstPage and loadNextPage until isLastPage reports true, with page
 * state kept in the AppHttpPageRequest. parseResponse builds ListItemHospitalDeptartmentModel
 * items from the reply's "list" array, and onSuccess appends them to the fragment.
 */
package net.brarario.health.activitys.hospital.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.hospital.HospitalDepartmentFragment;
import net.brarario.health.model.ListItemHospitalDeptartmentModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalDepartmentListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemHospitalDeptartmentModel>> request;

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
		// A reply without a "list" array gives null here, and that null is passed on to ParseUtil.
		JSONArray list = result.optJSONArray("list");
		final ArrayList<ListItemHospitalDeptartmentModel> models = new ArrayList<ListItemHospitalDeptartmentModel>();
		ParseUtil.parseList(models, list, ListItemHospitalDeptartmentModel.class);
		return models;
    }

    @Override
    public final void onSuccess(Object object) {
		// The cast matches the list type parseResponse builds; any other object would throw
		// ClassCastException.
		final ArrayList<ListItemHospitalDeptartmentModel> models = (ArrayList<ListItemHospitalDeptartmentModel>) object;

		// The dataHolder passed to the constructor must be a HospitalDepartmentFragment, or this
		// cast fails with ClassCastException.
		final HospitalDepartmentFragment fragment = (HospitalDepartmentFragment)getData();
		fragment.appendItems(models);
    }

    public HospitalDepartmentListTask(Activity activity, Object dataHolder) {
        super(activity, dataHolder);
        this.request = new AppHttpPageRequest<ArrayList<ListItemHospitalDeptartmentModel>>(activity, this);
        this.request.setApiName("api.hospital.faculty.list");
    }

    /**
     * Returns this so the id can be set in a chain right after construction and before
     * loadFirstPage.
     */
    public final HospitalDepartmentListTask setHospitalId(long value) {
        request.addParam("hospital_id", value);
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
        // The first page uses requestFirstPage() while later pages use request(); keep them apart.
        request.requestFirstPage();
    }

    @Override
    public final void loadNextPage() {
        request.request();
    }

    @Override
    public final boolean isLastPage() {
        return request.isLastPage();
    }
}
