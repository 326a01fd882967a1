/*
 * Sends the old and new password to "api.user.update.password" and passes the returned "ret_info"
 * text to ModifyPasswordActivity.showResult. withPasswords has to be called before loadFirstPage,
 * because its parameters go into the request that loadFirstPage sends. The paging methods return
 * fixed values, and loadNextPage does nothing.
 */
package net.brarario.health.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.setting.ModifyPasswordActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class ModifyPasswordTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<String> request = null;
	
	/**
	 * data must be a ModifyPasswordActivity, or onSuccess fails with ClassCastException.
	 */
	public ModifyPasswordTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<String>(activity, this);
		request.setApiName("api.user.update.password");
	}
	
	@Override
	public final Object parseResponse(JSONObject jsonObject) throws AppPaserException {
		// optString gives an empty string when ret_info is absent.
		return jsonObject.optString("ret_info");
	}
	
	@Override
	public final void onSuccess(Object paramObject) {
		((ModifyPasswordActivity) getData()).showResult((String) paramObject);
	}
	
	public final ModifyPasswordTask withPasswords(String oldPassword, String newPassword){
		request.addParam("old_password", oldPassword);
		request.addParam("new_password", newPassword);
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
