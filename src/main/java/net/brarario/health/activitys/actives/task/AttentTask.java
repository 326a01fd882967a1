/*
 * Sends an "api.attention.user" request for one target and passes the returned "ret_info" string
 * to the OtherCenterActivity given as this task's data. The constructor binds a paged request to
 * this task as its callback and names the API. setTarget must add the id and type before
 * loadFirstPage runs. The request then calls parseResponse on the JSON, and onSuccess on the
 * parsed string.
 */
package net.brarario.health.activitys.actives.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

/**
 * 粉丝/关注人的相关任务
 * 
 */
public class AttentTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Owned paged request; this task is passed as its callback, so its responses come back through
	 * parseResponse and onSuccess.
	 */
	private AppHttpPageRequest<String> pageRequest;

	public AttentTask(Activity activity, Object data) {
		super(activity, data);
		pageRequest = new AppHttpPageRequest<String>(activity, this);
		pageRequest.setApiName("api.attention.user");
	}

	/**
	 * Adds both parameters to the request and returns this so calls can be chained; call it before
	 * loading a page.
	 */
	public final AttentTask setTarget(long id, String type){
		pageRequest.addParam("id", id);
		pageRequest.addParam("type", type);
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
		pageRequest.requestFirstPage();
	}

	@Override
	public final void loadNextPage() {
		pageRequest.request();
	}

	@Override
	public final boolean isLastPage() {
		return pageRequest.isLastPage();
	}

	@Override
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		// optString gives an empty string instead of throwing when "ret_info" is absent, so
		// onSuccess still receives a String.
		return json.optString("ret_info");
	}

	@Override
	public final void onSuccess(Object o) {
		String response = (String) o;
		// The cast needs the task's data object to be an OtherCenterActivity, or a
		// ClassCastException is thrown here.
		OtherCenterActivity otherCenter = (OtherCenterActivity) getData();
		otherCenter.onAttentResult(response);
	}
}
