/*
 * Sends the push choice from SettingActivity, "1" or "0" passed to withType, to
 * "api.user.push.switch". On success it calls the static SettingActivity.onPushSwitched, and the
 * parsed "ret_info" is not passed on. The paging methods return fixed values, and loadNextPage
 * does nothing.
 */
package net.brarario.health.activitys.setting.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.setting.SettingActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class PushOpenTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<String> request = null;
	
	public PushOpenTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<String>(activity, this);
		request.setApiName("api.user.push.switch");
	}
	
	@Override
	public final Object parseResponse(JSONObject jsonObject) throws AppPaserException {
		return jsonObject.optString("ret_info");
	}
	
	@Override
	public final void onSuccess(Object paramObject) {
		getData();
		SettingActivity.onPushSwitched();
	}
	
	/**
	 * SettingActivity creates a new task for each toggle and chains this straight into
	 * loadFirstPage, so the type parameter is in place before the request is sent.
	 */
	public final PushOpenTask withType(String type){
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
