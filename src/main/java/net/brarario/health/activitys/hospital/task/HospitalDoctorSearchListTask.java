/*
 * Searches one hospital's doctors by keyword through api.doctor.list.name and appends each page of
 * results to a HospitalDoctorSearchFragment. The caller passes that fragment as data holder and
 * sets hospital_id and keyword with setSearchParams. It then calls loadFirstPage and loadNextPage
 * until isLastPage reports true, with page state kept in the AppHttpPageRequest. Results are
 * parsed into the same ListItemDoctorDetailModel type the department doctor list uses.
 */
package net.brarario.health.activitys.hospital.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.hospital.HospitalDoctorSearchFragment;
import net.brarario.health.model.ListItemDoctorDetailModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalDoctorSearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemDoctorDetailModel>> request;

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
		// A reply without "list" gives null from optJSONArray, and ParseUtil receives that null.
		JSONArray list = result.optJSONArray("list");
		final ArrayList<ListItemDoctorDetailModel> models = new ArrayList<ListItemDoctorDetailModel>();
		ParseUtil.parseList(models, list, ListItemDoctorDetailModel.class);
		return models;
    }

    @Override
    public final void onSuccess(Object object) {
		// The cast matches the list parseResponse builds; any other object here throws
		// ClassCastException.
		final ArrayList<ListItemDoctorDetailModel> models = (ArrayList<ListItemDoctorDetailModel>) object;

		// The dataHolder must be a HospitalDoctorSearchFragment, or this cast throws
		// ClassCastException.
		final HospitalDoctorSearchFragment fragment = (HospitalDoctorSearchFragment)getData();
		fragment.appendItems(models);
    }

    public HospitalDoctorSearchListTask(Activity activity, Object dataHolder) {
        super(activity, dataHolder);
        this.request = new AppHttpPageRequest<ArrayList<ListItemDoctorDetailModel>>(activity, this);
        this.request.setApiName("api.doctor.list.name");
    }

    /**
     * The name argument is sent under the "keyword" key; call this before loadFirstPage so the
     * search carries both values.
     */
    public final HospitalDoctorSearchListTask setSearchParams(long id, String name) {
        request.addParam("hospital_id", id);
        request.addParam("keyword", name);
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
        // The first page uses requestFirstPage() while later pages use request().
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
