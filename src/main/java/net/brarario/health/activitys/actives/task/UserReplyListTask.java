/*
 * Pages through "api.user.reply.list" and appends each page of ListItemUserReplyModel items to the
 * UserReplyFragment held as data. The constructor names the API on a request bound to this task,
 * and no parameters are added here. loadFirstPage and loadNextPage drive the paging, and
 * isLastPage reads the request's state. parseResponse converts each page's "list" array.
 */
package net.brarario.health.activitys.actives.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.UserReplyFragment;
import net.brarario.health.model.ListItemUserReplyModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心-我的回复
 * 
 */
public class UserReplyListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Paged request that reports back to this task for parsing and results.
	 */
	private AppHttpPageRequest<ArrayList<ListItemUserReplyModel>> pageRequest;

	public UserReplyListTask(Activity activity, Object data) {
		super(activity, data);
		pageRequest = new AppHttpPageRequest<ArrayList<ListItemUserReplyModel>>(
				activity, this);
		// Only the API name is set; this task neither adds parameters nor calls prepare().
		pageRequest.setApiName("api.user.reply.list");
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
		// Delegates to the request, which keeps the paging state.
		return pageRequest.isLastPage();
	}

	@Override
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		// optJSONArray gives null instead of throwing if "list" is missing.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemUserReplyModel> list = new ArrayList<ListItemUserReplyModel>();
		ParseUtil.parseList(list, jsonArray, ListItemUserReplyModel.class);
		return list;
	}

	@Override
	public final void onSuccess(Object o) {
		@SuppressWarnings("unchecked")
		ArrayList<ListItemUserReplyModel> data = (ArrayList<ListItemUserReplyModel>) o;
		UserReplyFragment fragment = (UserReplyFragment) getData();
		// Requires a UserReplyFragment as data; each page is appended after the earlier ones.
		fragment.appendItems(data);
	}
}
