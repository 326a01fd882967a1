/*
 * Fetches one user-center record for a UserCenterFragment: loadFirstPage fires a single request,
 * parseResponse turns the reply's 'user' object and 'list' array into a UserCenterModel, and
 * onSuccess hands that model to the fragment. Paging is stubbed out, since loadNextPage does
 * nothing and isLastPage stays false, and onMessage forwards each message to the fragment's
 * failure handler.
 */
package net.brarario.health.activitys.home.task;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.Arrays;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.model.UserCenterModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserCenterTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	private AppHttpPageRequest<UserCenterModel> pageRequest = null;

	public UserCenterTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		this.pageRequest = new AppHttpPageRequest<UserCenterModel>(activity,
				this);
		pageRequest.setApiName("api.user.center");
		// Failures are only logged here; the fragment learns of them through onMessage.
		pageRequest.setRequestFail(new RequestFail() {

			@Override
			public final void onRequestFail(boolean isTrue, Activity activity, int code,
					String... msgArr) {
				// Only the message array is logged; isTrue, activity and code are ignored, and
				// Arrays.toString prints a null array as 'null'.
				Log.v("appHttpPageRequest", Arrays.toString(msgArr));
			}
		});
	}

	@Override
	public final int getStartPage() {

		return 0;
	}

	@Override
	public final Object parseResponse(JSONObject json) throws AppPaserException {
		UserCenterModel userCenterModel = new UserCenterModel();
		// The reply must contain a 'user' object, because optJSONObject returns null otherwise and
		// the reads below would throw NullPointerException. Missing keys inside it take the opt
		// defaults, which is zero for the counts.
		JSONObject userJb = json.optJSONObject("user");
		userCenterModel.id = userJb.optLong("id");
		// Server keys differ from the field names ('name' to nickName, 'pictrue' to avatarUrl,
		// 'label' to sign), so renaming a field must leave the keys unchanged.
		userCenterModel.nickName = userJb.optString("name");
		userCenterModel.avatarUrl = userJb.optString("pictrue");
		userCenterModel.sex = userJb.optString("sex");
		userCenterModel.sign = userJb.optString("label");
		userCenterModel.supportCount = userJb.optInt("support_count");
		userCenterModel.essayCount = userJb.optInt("essay_count");
		userCenterModel.attentCount = userJb.optInt("attent_count");
		userCenterModel.fansCount = userJb.optInt("fans_count");
		userCenterModel.collectCount = userJb.optInt("collect_count");
		userCenterModel.replyCount = userJb.optInt("reply_count");
		userCenterModel.messageCount = userJb.optInt("message_count");
		userCenterModel.newFansCount = userJb.optInt("new_fans_count");
		userCenterModel.newReplyCount = userJb.optInt("new_reply_count");

		// The extra entries come from the top-level 'list' array, not from inside 'user'.
		JSONArray jArray = json.optJSONArray("list");
		ArrayList<UserCenterModel.ExtraListDataModle> list = new ArrayList<UserCenterModel.ExtraListDataModle>();
		ParseUtil.parseList(list, jArray, UserCenterModel.ExtraListDataModle.class);
		userCenterModel.extraList = list;
		return userCenterModel;
	}

	@Override
	public final void onSuccess(Object data) {
		UserCenterModel model = (UserCenterModel) data;
		((UserCenterFragment) getData()).onUserCenterLoaded(model);

	}

	@Override
	public final void loadFirstPage() {
		this.pageRequest.request();
	}

	@Override
	public final void loadNextPage() {

	}

	@Override
	public final boolean isLastPage() {
		return false;
	}

	@Override
	public final int getMaxPage() {
		return -1;
	}

	@Override
	public final void onMessage(Message message) {
		// The base class handles the message first, and getData must hold a UserCenterFragment for
		// the cast.
		super.onMessage(message);
		((UserCenterFragment) getData()).onLoadFailed(message);

	}

}
