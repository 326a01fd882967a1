/*
 * Pages through "api.user.essay" and appends each page of ListItemEssayModel items to the
 * UserEssayFragment held as data. The constructor names the API on a request bound to this task,
 * and no parameters are added here. loadFirstPage restarts paging and loadNextPage continues it.
 * parseResponse converts the "list" array of each page, and onSuccess passes the items on.
 */
package net.brarario.health.activitys.actives.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.UserEssayFragment;
import net.brarario.health.model.ListItemEssayModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心-我的发帖
 * 
 */
public class UserEssayListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Paged request that calls back into this task with each response.
	 */
	private AppHttpPageRequest<ArrayList<ListItemEssayModel>> pageRequest;

	public UserEssayListTask(Activity activity, Object data) {
		super(activity, data);
		pageRequest = new AppHttpPageRequest<ArrayList<ListItemEssayModel>>(
				activity, this);
		// Only the API name is set; this task adds no parameters and does not call prepare().
		pageRequest.setApiName("api.user.essay");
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
	 * requestFirstPage restarts paging; loadNextPage continues with request until isLastPage is true.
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
		// The paging end is tracked by the request, not by this task.
		return pageRequest.isLastPage();
	}

	@Override
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		// optJSONArray yields null instead of throwing when "list" is missing.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemEssayModel> list = new ArrayList<ListItemEssayModel>();
		ParseUtil.parseList(list, jsonArray, ListItemEssayModel.class);
		return list;
	}

	@Override
	public final void onSuccess(Object o) {
		@SuppressWarnings("unchecked")
		ArrayList<ListItemEssayModel> data = (ArrayList<ListItemEssayModel>) o;
		UserEssayFragment fragment = (UserEssayFragment) getData();
		// The data object must be a UserEssayFragment; pages are appended one after another.
		fragment.appendItems(data);
	}
}
