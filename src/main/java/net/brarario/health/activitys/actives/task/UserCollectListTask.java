/*
 * Pages through "api.user.collect.list" and appends each page of ListItemUserCollectModel items to
 * the UserCollectFragment held as data. The constructor only names the API on a request bound to
 * this task, and adds no parameters. loadFirstPage and loadNextPage drive the paging, and
 * isLastPage reads the request's own state. parseResponse turns the "list" array into items, which
 * onSuccess passes on.
 */
package net.brarario.health.activitys.actives.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.UserCollectFragment;
import net.brarario.health.model.ListItemUserCollectModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心-我的收藏
 * 
 */
public class UserCollectListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Request owned by this task, which acts as its callback for parsing and results.
	 */
	private AppHttpPageRequest<ArrayList<ListItemUserCollectModel>> pageRequest;

	public UserCollectListTask(Activity activity, Object data) {
		super(activity, data);
		pageRequest = new AppHttpPageRequest<ArrayList<ListItemUserCollectModel>>(
				activity, this);
		// No id or other parameter is added here, and prepare() is not called, unlike the tasks
		// that take a user id.
		pageRequest.setApiName("api.user.collect.list");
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
	 * requestFirstPage restarts paging; loadNextPage continues with request until isLastPage reports
	 * the end.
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
		// Delegates to the request, which tracks where paging stands.
		return pageRequest.isLastPage();
	}

	@Override
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		// A missing "list" comes back as null from optJSONArray rather than as an exception.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemUserCollectModel> list = new ArrayList<ListItemUserCollectModel>();
		ParseUtil.parseList(list, jsonArray, ListItemUserCollectModel.class);
		return list;
	}

	@Override
	public final void onSuccess(Object o) {
		@SuppressWarnings("unchecked")
		ArrayList<ListItemUserCollectModel> data = (ArrayList<ListItemUserCollectModel>) o;
		UserCollectFragment fragment = (UserCollectFragment) getData();
		// Requires a UserCollectFragment as the data object; each page is appended to what is
		// already shown.
		fragment.appendItems(data);
	}
}
