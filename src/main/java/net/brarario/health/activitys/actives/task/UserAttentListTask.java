/*
 * Pages through the "api.user.attention" list for a given user and appends each page to the
 * UserAttentFragment held as data. The constructor names the API and prepares the request, and
 * setUserId then adds the id. loadFirstPage restarts paging, loadNextPage asks for the following
 * page, and isLastPage is left to the request. parseResponse builds ListItemUserFansModel items
 * from each page's "list" array, the same item type the fans list uses.
 */
package net.brarario.health.activitys.actives.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.UserAttentFragment;
import net.brarario.health.model.ListItemUserFansModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 粉丝/关注人列表任务
 * 
 */
public class UserAttentListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Request bound to this task; it keeps the paging position that isLastPage reads.
	 */
	private AppHttpPageRequest<ArrayList<ListItemUserFansModel>> pageRequest;

	public UserAttentListTask(Activity activity, Object data) {
		super(activity, data);
		pageRequest = new AppHttpPageRequest<ArrayList<ListItemUserFansModel>>(
				activity, this);
		pageRequest.setApiName("api.user.attention");
		// prepare() runs after the api method is set and before any id is added.
		pageRequest.prepare();
	}

	/**
	 * Adds the id after prepare() has run in the constructor; call it before loadFirstPage so the
	 * first page carries it.
	 */
	public final UserAttentListTask setUserId(long userId) {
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

	/**
	 * requestFirstPage restarts paging, while request fetches the following page; isLastPage tells the
	 * list when to stop.
	 */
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
		// The end of paging is decided by the request object, not by this task.
		return pageRequest.isLastPage();
	}

	@Override
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		// optJSONArray gives null instead of throwing when "list" is absent.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemUserFansModel> list = new ArrayList<ListItemUserFansModel>();
		ParseUtil.parseList(list, jsonArray, ListItemUserFansModel.class);
		return list;
	}

	@Override
	public final void onSuccess(Object o) {
		// The cast fits the ArrayList type that parseResponse returns.
		@SuppressWarnings("unchecked")
		ArrayList<ListItemUserFansModel> data = (ArrayList<ListItemUserFansModel>) o;
		UserAttentFragment fragment = (UserAttentFragment) getData();
		// Every page, the first included, is appended, so the fragment gathers the pages in the
		// order they arrive.
		fragment.appendItems(data);
	}
}
