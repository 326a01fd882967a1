/*
 * Sends a logout request to "api.user.login.out". The parsed "ret_info" is not used: a successful
 * response only calls exitToLogin on the data object, which must therefore be a SettingActivity.
 * The paging methods return fixed values, and loadNextPage does nothing.
 */
package net.brarario.health.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.setting.SettingActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class LoginoutTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<String> request = null;
	
	public LoginoutTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<String>(activity, this);
		request.setApiName("api.user.login.out");
		// Added in the constructor, so every instance sends it without a builder call.
		request.addParam("client_type", "0");
	}
	
	@Override
	public final Object parseResponse(JSONObject jsonObject) throws AppPaserException {
		return jsonObject.optString("ret_info");
	}
	
	@Override
	public final void onSuccess(Object paramObject) {
		((SettingActivity) getData()).exitToLogin();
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
