/*
 * Runs an essay search against "api.essay.search", built by CircleSearchEssayFragment from its
 * saved mode. The id is always sent, with either a keyword or a narrow value. The "list" array of
 * the response is parsed into ListItemCircleEssayModel objects and appended to the fragment given
 * as data. Only the first page is loaded: loadNextPage does nothing and isLastPage is always
 * false.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.circle.CircleSearchEssayFragment;
import net.brarario.health.model.ListItemCircleEssayModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleSearchEssayListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	private AppHttpPageRequest<List<ListItemCircleEssayModel>> request = null;

	@Override
	public final Object parseResponse(JSONObject jsonObject)
			throws AppPaserException {
		// When "list" is missing or not an array this gives null, which is passed to ParseUtil
		// unchanged.
		JSONArray array = jsonObject.optJSONArray("list");
		List<ListItemCircleEssayModel> items = new ArrayList<ListItemCircleEssayModel>();
		ParseUtil.parseList(items, array, ListItemCircleEssayModel.class);
		return items;
	}

	@Override
	public final void onSuccess(final Object result) {
		final List<ListItemCircleEssayModel> items = (List<ListItemCircleEssayModel>) result;
		// The data passed to the constructor must be a CircleSearchEssayFragment, or this cast
		// fails.
		final CircleSearchEssayFragment circleSearchEssayListener = (CircleSearchEssayFragment) getData();
		circleSearchEssayListener.appendItems(items);

	}

	public CircleSearchEssayListTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<List<ListItemCircleEssayModel>>(
				activity, this);
		request.prepare();
		request.setApiName("api.essay.search");
	}

	/**
	 * Used for keyword searches. Call only one of this and addNarrowParams on a task, since both
	 * add "id".
	 */
	public final CircleSearchEssayListTask addKeywordParams(long id, String keyword) {
		request.addParam("id", id);
		request.addParam("keyword", keyword);
		return this;
	}

	/**
	 * Used for narrow searches. id has the same role as in addKeywordParams.
	 */
	public final CircleSearchEssayListTask addNarrowParams(long id, String narrow){
		request.addParam("id", id);
		request.addParam("narrow", narrow);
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
		// requestFirstPage starts from the first page. loadNextPage never calls request(), so
		// further pages are not fetched.
		request.requestFirstPage();
	}

	@Override
	public final void loadNextPage() {
	}

	@Override
	public final boolean isLastPage() {
		return false;
	}
}
