/*
 * Asks "api.user.getVerification" for a code for the number given to withMobile, and routes the
 * returned "ret_info" text by type. A type of 0 sends it to RegisterActivity.onCodeResult; any
 * other value sends it to BindMobileActivity.showResult. data must therefore be the activity that
 * matches type. withMobile has to be called before loadFirstPage.
 */
package net.brarario.health.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.login.RegisterActivity;
import net.brarario.health.activitys.setting.BindMobileActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class VerificationTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<String> request = null;
	int type=0;
	
	public VerificationTask(Activity activity, Object data, int type) {
		super(activity, data);
		this.activity = activity;
		this.type  =type;
		request = new AppHttpPageRequest<String>(activity, this);
		request.setApiName("api.user.getVerification");
	}
	
	@Override
	public final Object parseResponse(JSONObject jsonObject) throws AppPaserException {
		return jsonObject.optString("ret_info");
	}
	
	@Override
	public final void onSuccess(Object paramObject) {
		String message =(String) paramObject; 
		// Example: with a RegisterActivity as data and type 0, onCodeResult is called; with type
		// 1, the same data would fail the BindMobileActivity cast.
		if(type==0){
			((RegisterActivity) getData()).onCodeResult(message);
		}else{
			((BindMobileActivity) getData()).showResult(message);
		}
		
	}
	
	public final VerificationTask withMobile(String mobile){
		request.addParam("mobile", mobile);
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
