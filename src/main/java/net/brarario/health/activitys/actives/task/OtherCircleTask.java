/*
 * Fetches one user's circle list through "api.user.circle" and appends the parsed items to the
 * OtherCircleFragment held as data. The constructor binds the request to this task, prepares it
 * and names the API. setUserId adds the id, and loadFirstPage sends one request. parseResponse
 * turns the "list" array into ListItemCircleModel objects, and onSuccess hands them to the
 * fragment.
 */
package net.brarario.health.activitys.actives.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.OtherCircleFragment;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 圈子
 * 
 */
public class OtherCircleTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Set in the constructor; the null initializer is replaced before any method can use it.
	 */
	private AppHttpPageRequest<ArrayList<ListItemCircleModel>> pageRequest=null;

	@Override
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		
		// optJSONArray returns null rather than throwing when "list" is missing or not an array.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemCircleModel> list = new ArrayList<ListItemCircleModel>();
		ParseUtil.parseList(list, jsonArray, ListItemCircleModel.class);
		return list;
	}
	

	@Override
	public final void onSuccess(Object o) {
		// The unchecked cast matches the list type built in parseResponse.
		@SuppressWarnings("unchecked")
		ArrayList<ListItemCircleModel> data = (ArrayList<ListItemCircleModel>) o;
		OtherCircleFragment fragment = (OtherCircleFragment) getData();
		// Requires the data object to be an OtherCircleFragment; items are appended, not replacing
		// earlier ones.
		fragment.appendItems(data);
	}

	public OtherCircleTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		pageRequest = new AppHttpPageRequest<ArrayList<ListItemCircleModel>>(activity, this);
		// prepare() runs before the api method is set, so the method name is not overwritten by it.
		pageRequest.prepare();
		pageRequest.setApiName("api.user.circle");
	}

	/**
	 * Adds the user id and returns this for chaining; needed before loadFirstPage.
	 */
	public final OtherCircleTask setUserId(long userId) {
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
		// One request loads the circles.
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
