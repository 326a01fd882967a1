/*
 * Loads every circle page by page from "api.circle.all.list", with no extra parameters. Each
 * page's "list" array is parsed into ListItemCircleModel objects. They are appended to the
 * CircleAllFragment given as the data object. The AppHttpPageRequest holds the paging position:
 * loadFirstPage starts over, loadNextPage continues, and isLastPage asks the request.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.circle.CircleAllFragment;
import net.brarario.health.model.ListItemCircleModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleAllListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	private AppHttpPageRequest<List<ListItemCircleModel>> request = null;

	@Override
	public final Object parseResponse(JSONObject jsonObject)
			throws AppPaserException {
		// A missing or non-array "list" gives null here. It is handed to ParseUtil unchanged.
		JSONArray array = jsonObject.optJSONArray("list");
		List<ListItemCircleModel> items = new ArrayList<ListItemCircleModel>();
		ParseUtil.parseList(items, array, ListItemCircleModel.class);
		return items;
	}

	@Override
	public final void onSuccess(final Object result) {
		final List<ListItemCircleModel> items = (List<ListItemCircleModel>) result;
		// The data passed to the constructor must be a CircleAllFragment, or this cast fails.
		final CircleAllFragment circleAllListener = (CircleAllFragment) getData();
		circleAllListener.appendItems(items);

    }

	public CircleAllListTask(Activity activity, Object data) {
		super(activity, data);
		this.activity = activity;
		request = new AppHttpPageRequest<List<ListItemCircleModel>>(activity,
				this);
		request.prepare();
		request.setApiName("api.circle.all.list");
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
		// requestFirstPage resets the position, so calling this again reloads from the start
		// instead of appending the next page.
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
