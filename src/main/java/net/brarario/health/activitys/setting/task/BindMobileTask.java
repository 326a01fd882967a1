/*
 * Sends a mobile number and verification code to "api.user.update" and passes the returned
 * "ret_info" text to BindMobileActivity.showResult. withMobileAndCode has to be called before
 * loadFirstPage, because its parameters go into the request that loadFirstPage sends. The paging
 * methods return fixed values, and loadNextPage does nothing.
 */
package net.brarario.health.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.setting.BindMobileActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class BindMobileTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<String> request = null;
	
	/**
	 * data must be a BindMobileActivity, or onSuccess fails with ClassCastException.
	 */
	public BindMobileTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<String>(activity, this);
		request.setApiName("api.user.update");
	}
	
	@Override
	public final Object parseResponse(JSONObject jsonObject) throws AppPaserException {
		// optString gives an empty string when ret_info is absent, so showResult always receives a
		// String.
		return jsonObject.optString("ret_info");
	}
	
	@Override
	public final void onSuccess(Object paramObject) {
		((BindMobileActivity) getData()).showResult((String) paramObject);
	}
	
	public final BindMobileTask withMobileAndCode(String mobile, String code){
		request.addParam("mobile", mobile);
		request.addParam("verification_code", code);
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
