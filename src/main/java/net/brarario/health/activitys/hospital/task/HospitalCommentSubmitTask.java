/*
 * Posts a new comment for a hospital to api.hospital.comment and shows the server's ret_info
 * message through the HospitalCommentSubmitActivity that holds the task. The caller sets hospital
 * id and content with setSubmission and then calls loadFirstPage, which sends the one request.
 * loadNextPage is empty and isLastPage returns false, so only the first call of the paging
 * interface has any effect.
 */
package net.brarario.health.activitys.hospital.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.hospital.HospitalCommentSubmitActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class HospitalCommentSubmitTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<String> request = null;
  
    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
    	return result.optString("ret_info");
    }

    @Override
    public final void onSuccess(Object object) {
    	// The cast matches the String parseResponse returns; a missing ret_info becomes an empty
    	// string from optString and is still passed to showResult.
    	String result = (String)object;
    	((HospitalCommentSubmitActivity)this.getData()).showResult(result);
    }
    
    public HospitalCommentSubmitTask(Activity activity, Object dataHolder) {
		super(activity, dataHolder);
		this.request = new AppHttpPageRequest<String>(activity, this);
		this.request.setApiName("api.hospital.comment");
    }

    public final HospitalCommentSubmitTask setSubmission(long hospitalId, String content) {
    	request.addParam("hospital_id", hospitalId);
    	request.addParam("content", content);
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
