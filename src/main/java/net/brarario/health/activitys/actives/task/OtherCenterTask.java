/*
 * Loads one user's profile through "api.user.fans.detail" for the id added by setUserId, and gives
 * the result to the OtherCenterActivity held as data. parseResponse copies the fields of the
 * "user" object and parses the "list" array into one OtherCenterModel. onSuccess hands that model
 * to bindModel. onMessage lets the base class handle a message first and then forwards it to
 * onMessageError. Only loadFirstPage issues a request.
 */
package net.brarario.health.activitys.actives.task;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.model.OtherCenterModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONObject;

/**
 * 粉丝/关注人的相关任务
 * 
 */
public class OtherCenterTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Request bound to this task as callback; its parameters collect the user id before loading.
	 */
	private AppHttpPageRequest<OtherCenterModel> pageRequest;

	@Override
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		OtherCenterModel model = new OtherCenterModel();
		// The response must carry a "user" object, since its fields are read straight from jobj.
		JSONObject jobj = json.optJSONObject("user");
		model.userId = jobj.optLong("id");
		model.name = jobj.optString("name");
		model.photo = jobj.optString("pictrue");
		model.sex = jobj.optString("sex");
		model.intro = jobj.optString("label");
		model.attentState = jobj.optString("is_attention");
		// optInt yields 0 for a missing counter, so absent counts show as zero.
		model.supportCount = jobj.optInt("support_count");
		// The essay count is read as a string, unlike the other counters, and is empty when
		// absent.
		model.essayCount = jobj.optString("essay_count");
		model.circleCount = jobj.optInt("circle_count");
		model.attentCount = jobj.optInt("attention_count");
		model.fansCount = jobj.optInt("fans_count");
		ArrayList<OtherCenterModel.ExtraListDataModle> list = new ArrayList<OtherCenterModel.ExtraListDataModle>();
		// Extra entries from "list" are parsed into ExtraListDataModle items and attached to the
		// same model.
		ParseUtil.parseList(list, json.optJSONArray("list"),
				OtherCenterModel.ExtraListDataModle.class);
		model.extraList = list;
		return model;
	}
	@Override
	public final void onMessage(Message msg) {
		// Base handling runs before the activity sees the message, so the activity reacts after
		// it.
		super.onMessage(msg);
		OtherCenterActivity otherCenter = (OtherCenterActivity) getData();
		otherCenter.onMessageError(msg);
	}

	@Override
	public final void onSuccess(Object o) {
		OtherCenterModel data = (OtherCenterModel) o;
		OtherCenterActivity otherCenter = (OtherCenterActivity) getData();
		// Needs the data object to be an OtherCenterActivity for the cast to succeed.
		otherCenter.bindModel(data);
	}

	public OtherCenterTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		pageRequest = new AppHttpPageRequest<OtherCenterModel>(activity, this);
		pageRequest.setApiName("api.user.fans.detail");
	}

	/**
	 * Adds the user id parameter and returns this for chaining; call it before loadFirstPage.
	 */
	public final OtherCenterTask setUserId(long userId) {
		pageRequest.addParam("id", userId);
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
		// A single request fetches the whole profile.
		pageRequest.request();
	}

	@Override
	public final void loadNextPage() {
		
	}
	@Override
	public final boolean isLastPage() {
		
		return false;
	}

}
