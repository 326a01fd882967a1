/*
 * Loads the essays of one circle page by page from "api.essay.list". Each page's "list" array is
 * parsed into ListItemCircleEssayModel objects. The data object is cast to
 * CircleEssayListFragment, and each page is appended to it. The AppHttpPageRequest tracks which
 * page to fetch next and whether the last one is reached.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.circle.CircleEssayListFragment;
import net.brarario.health.model.ListItemCircleEssayModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleAllEssayListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	private AppHttpPageRequest<List<ListItemCircleEssayModel>> request = null;

	@Override
	public final Object parseResponse(JSONObject jsonObject)
			throws AppPaserException {
		// optJSONArray returns null when "list" is missing or is not an array. The null is passed
		// on to ParseUtil as it is.
		JSONArray array = jsonObject.optJSONArray("list");
		List<ListItemCircleEssayModel> items = new ArrayList<ListItemCircleEssayModel>();
		ParseUtil.parseList(items, array, ListItemCircleEssayModel.class);
		return items;
	}

	@Override
	public final void onSuccess(final Object result) {
		final List<ListItemCircleEssayModel> items = (List<ListItemCircleEssayModel>) result;
		// The data given to the constructor must be a CircleEssayListFragment, or this cast throws
		// ClassCastException.
		final CircleEssayListFragment circleEssayListListener = (CircleEssayListFragment) getData();
		circleEssayListListener.appendItems(items);

	}

	public CircleAllEssayListTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<List<ListItemCircleEssayModel>>(
				activity, this);
		request.prepare();
		request.setApiName("api.essay.list");
	}
	/**
	 * Adds the "id" that selects the circle. Call it before loadFirstPage so the first and later
	 * pages carry it.
	 */
	public final CircleAllEssayListTask addId(long id){
		request.addParam("id",id);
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
		// Starts again from the first page. loadNextPage then fetches each following page with
		// request(). isLastPage reports when the request has reached the end.
		request.requestFirstPage();
	}

	@Override
	public final void loadNextPage() {
		request.request();
	}

	@Override
	public final boolean isLastPage() {
		return request.isLastPage();
	}
}
