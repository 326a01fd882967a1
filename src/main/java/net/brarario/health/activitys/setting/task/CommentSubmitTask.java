/*
 * Submits feedback text and a contact detail to "api.user.feedback" and passes the returned
 * "ret_info" text to CommentSubmitActivity.showResult. withContent has to be called before
 * loadFirstPage, because its parameters go into the request that loadFirstPage sends. The paging
 * methods return fixed values, and loadNextPage does nothing.
 */
package net.brarario.health.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.setting.CommentSubmitActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class CommentSubmitTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<String> request = null;
	
	/**
	 * data must be a CommentSubmitActivity, or onSuccess fails with ClassCastException.
	 */
	public CommentSubmitTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<String>(activity, this);
		request.setApiName("api.user.feedback");
	}
	
	@Override
	public final Object parseResponse(JSONObject jsonObject) throws AppPaserException {
		// optString gives an empty string when ret_info is absent.
		return jsonObject.optString("ret_info");
	}
	
	@Override
	public final void onSuccess(Object paramObject) {
		((CommentSubmitActivity) getData()).showResult((String) paramObject);
	}
	
	public final CommentSubmitTask withContent(String content, String contactWay){
		request.addParam("content", content);
		request.addParam("contact_way", contactWay);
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
