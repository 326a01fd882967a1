/*
 * Loads the circle list one page at a time for a CirclePushFragment: paging calls are forwarded to
 * an AppHttpPageRequest, the 'list' array of each response is parsed into ListItemCircleModel
 * items, and onSuccess appends those items to the fragment held as the task's data.
 */
package net.brarario.health.activitys.home.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.home.CirclePushFragment;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleTask extends RequestCallBackAdapter implements ListPagerRequestListener {
	private AppHttpPageRequest<ArrayList<ListItemCircleModel>> pageRequest = null;

	@SuppressWarnings("unused")
	public CircleTask(final Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		// The request calls back into this object for parseResponse and onSuccess, so it must be built
		// after super has set up the adapter.
		this.pageRequest = new AppHttpPageRequest<ArrayList<ListItemCircleModel>>(
				activity, this);
		pageRequest.prepare();
		pageRequest.setApiName("api.circle.list");
	}

	@Override
	public final int getStartPage() {
		return 0;
	}

	@Override
	public final Object parseResponse(JSONObject json) throws AppPaserException {
		// optJSONArray gives null when 'list' is missing or is not an array, and that value is
		// passed to ParseUtil.parseList as it is.
		JSONArray jArray = json.optJSONArray("list");
		ArrayList<ListItemCircleModel> list = new ArrayList<ListItemCircleModel>();
		ParseUtil.parseList(list, jArray, ListItemCircleModel.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object data) {
		// The cast relies on parseResponse having built an ArrayList<ListItemCircleModel>, and
		// getData must hold a CirclePushFragment or the next cast throws ClassCastException.
		ArrayList<ListItemCircleModel> list = (ArrayList<ListItemCircleModel>) data;
		((CirclePushFragment) getData()).appendItems(list);
	}

	@Override
	public final void loadFirstPage() {
		// requestFirstPage starts again from the first page, while request in loadNextPage asks for the
		// next one.
		pageRequest.requestFirstPage();
	}

	@Override
	public final void loadNextPage() {
		pageRequest.request();
	}

	@Override
	public final boolean isLastPage() {
		return pageRequest.isLastPage();
	}

	@Override
	public final int getMaxPage() {
		// A fixed -1 is returned rather than a computed page count.
		return -1;
	}

}
