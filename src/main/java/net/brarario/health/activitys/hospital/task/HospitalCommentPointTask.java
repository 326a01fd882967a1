/*
 * Sends one operation on a single comment to api.hospital.comment.operation and, on success, asks
 * the HospitalCommentActivity holding the task to refresh its fragment. It follows the
 * ListPagerRequestListener shape only nominally: loadFirstPage sends the one request, loadNextPage
 * does nothing and isLastPage returns false.
 */
package net.brarario.health.activitys.hospital.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.hospital.HospitalCommentActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class HospitalCommentPointTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<String> request = null;
  
    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
    	// Only the ret_info text is kept, and onSuccess ignores it and just triggers the refresh.
    	return result.optString("ret_info");
    }

    @Override
    public final void onSuccess(Object object) {
    	((HospitalCommentActivity)this.getData()).refreshFragment();
    }
    
    public HospitalCommentPointTask(Activity activity, Object dataHolder) {
		super(activity, dataHolder);
		this.activity = activity;
		this.request = new AppHttpPageRequest<String>(activity, this);
		this.request.setApiName("api.hospital.comment.operation");
    }

    public final HospitalCommentPointTask setTarget(long value, String type) {
    	// The id is sent as an int and type as given; setTarget has to run before loadFirstPage
    	// for the request to carry both.
    	request.addParam("id", (int)value);
    	request.addParam("type", type);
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
