/*
 * Loads pages of body-check list items through the api.check.body.list request and hands each page
 * to the BodyFragment given as userData. A pager drives it through loadFirstPage and loadNextPage,
 * with paging state held in the request object. parseResponse turns the list array into
 * ListItemBodyModel objects, and onSuccess casts that result back and appends it to the fragment.
 */
package net.brarario.health.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.fragment.BodyFragment;
import net.brarario.health.model.ListItemBodyModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class BodyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemBodyModel>> request;

	public BodyListTask(Activity activity, Object userData) {
		super(activity, userData);
		this.request = new AppHttpPageRequest<>(activity, this);
		this.request.setApiName("api.check.body.list");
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
		this.request.requestFirstPage();
	}

	@Override
	public final void loadNextPage() {
		this.request.request();
	}

	@Override
	public final boolean isLastPage() {
		return this.request.isLastPage();
	}

	@Override
	public final Object parseResponse(JSONObject jo) throws AppPaserException {
		final JSONArray array = jo.optJSONArray("list");
		ArrayList<ListItemBodyModel> data = new ArrayList<>();
		ParseUtil.parseList(data, array, ListItemBodyModel.class);
		return data;
	}

	@Override
	public final void onSuccess(Object result) {
		final ArrayList<ListItemBodyModel> data = (ArrayList<ListItemBodyModel>) result;
		// userData must be a BodyFragment, or this cast throws ClassCastException.
		final BodyFragment body = (BodyFragment) getData();
		body.appendItems(data);
	}
}
