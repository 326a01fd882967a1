/*
 * Fetches a hospital's comments page by page from api.hospital.comment.list and appends each page
 * to a HospitalCommentFragment. The caller builds the task with that fragment as data holder and
 * sets hospital_id. It then drives paging through ListPagerRequestListener: loadFirstPage once,
 * then loadNextPage until isLastPage reports true, with page state kept in the AppHttpPageRequest.
 * parseResponse turns the reply's "list" array into ListItemHospitaCommentlModel items, and
 * onSuccess appends that list to the fragment.
 */
package net.brarario.health.activitys.hospital.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.hospital.HospitalCommentFragment;
import net.brarario.health.model.ListItemHospitaCommentlModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalCommentListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemHospitaCommentlModel>> request;

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
		JSONArray list = result.optJSONArray("list");
		final ArrayList<ListItemHospitaCommentlModel> models = new ArrayList<ListItemHospitaCommentlModel>();
		// When the reply has no "list" array, optJSONArray yields null, and that null is what
		// ParseUtil receives.
		ParseUtil.parseList(models, list, ListItemHospitaCommentlModel.class);
		return models;
    }

    @Override
    public final void onSuccess(Object object) {
		// The cast matches the list type built by parseResponse; any other object here would throw
		// ClassCastException.
		final ArrayList<ListItemHospitaCommentlModel> models = (ArrayList<ListItemHospitaCommentlModel>) object;

		// The dataHolder given to the constructor must be a HospitalCommentFragment, or this cast
		// throws ClassCastException.
		final HospitalCommentFragment fragment = (HospitalCommentFragment)getData();
		fragment.appendItems(models);
    }

    public HospitalCommentListTask(Activity activity, Object dataHolder) {
        super(activity, dataHolder);
        this.request = new AppHttpPageRequest<ArrayList<ListItemHospitaCommentlModel>>(activity, this);
        this.request.setApiName("api.hospital.comment.list");
    }

    /**
     * Returns this so the call chains onto the constructor before loadFirstPage.
     */
    public final HospitalCommentListTask setHospitalId(long value) {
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
        // The first page uses requestFirstPage() while later pages use request(); keep them apart when changing paging.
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
