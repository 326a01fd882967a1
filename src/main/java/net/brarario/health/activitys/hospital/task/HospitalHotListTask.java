/*
 * Fetches hospitals near a location page by page from api.hospital.near.list and appends each page
 * to a HospitalListFragment. The caller sets the position with setLocation, then calls
 * loadFirstPage and loadNextPage until isLastPage reports true, with page state kept in the
 * AppHttpPageRequest. parseResponse builds ListItemHospitalModel items from the reply's
 * "hospitalList" array, and onSuccess appends them to the fragment passed in as data holder.
 */
package net.brarario.health.activitys.hospital.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.hospital.HospitalListFragment;
import net.brarario.health.model.ListItemHospitalModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalHotListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemHospitalModel>> request;

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
		// This reply uses the "hospitalList" key, not the "list" key the other list tasks read;
		// when it is missing, null reaches ParseUtil.
		JSONArray list = result.optJSONArray("hospitalList");
		final ArrayList<ListItemHospitalModel> models = new ArrayList<ListItemHospitalModel>();
		ParseUtil.parseList(models, list, ListItemHospitalModel.class);
		return models;
    }

    @Override
    public final void onSuccess(Object object) {
		// The cast matches the list parseResponse returns; any other object throws
		// ClassCastException.
		final ArrayList<ListItemHospitalModel> models = (ArrayList<ListItemHospitalModel>) object;

		// The dataHolder must be a HospitalListFragment, or this cast throws ClassCastException.
		final HospitalListFragment fragment = (HospitalListFragment)getData();
		fragment.appendItems(models);
    }

    public HospitalHotListTask(Activity activity, Object dataHolder) {
        super(activity, dataHolder);
        this.request = new AppHttpPageRequest<ArrayList<ListItemHospitalModel>>(activity, this);
        this.request.setApiName("api.hospital.near.list");
    }

    /**
     * The parameter order is longitude, radius, latitude; swapping the two doubles compiles but
     * queries the wrong spot.
     */
    public final HospitalHotListTask setLocation(double longtitude, long radius, double latitude) {
        request.addParam("longitude", longtitude);
        // The radius value is sent under the "flag" key.
        request.addParam("flag", radius);
        request.addParam("latitude", latitude);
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
