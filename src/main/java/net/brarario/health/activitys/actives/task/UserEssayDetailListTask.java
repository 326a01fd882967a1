package net.brarario.health.activitys.actives.task;

import android.app.Activity;
import android.util.Log;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.UserEssayDetailFragment;
import net.brarario.health.model.ListItemEssayDetailContentModel;
import net.brarario.health.model.ListItemEssayDetailParentModel;
import net.brarario.health.model.ListItemEssayDetailRelplyModel;
import net.brarario.health.ui.ListPagerRequestListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONObject;

/**
 *发贴 评论项
 * 
 */
public class UserEssayDetailListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	/**
	 * Loads an essay and its replies page by page into one list of parent models.
	 */
	private AppHttpPageRequest<ArrayList<ListItemEssayDetailParentModel>> pageRequest;
	/**
	 * True until the first parsed response, so the essay header is placed only at the top of the
	 * list.
	 */
	private boolean showHeader;

	public UserEssayDetailListTask(Activity activity, Object data) {
		super(activity, data);
		pageRequest = new AppHttpPageRequest<ArrayList<ListItemEssayDetailParentModel>>(
				activity, this);
		pageRequest.setApiName("api.new.essay.detail");
	}

	/**
	 * Sets the target and arms the header; loadFirstPage arms it again, because parsing clears the
	 * flag.
	 */
	public final UserEssayDetailListTask setTarget(long id, String type) {
		pageRequest.addParam("id", id);
		pageRequest.addParam("type", type);
		showHeader = true;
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
		showHeader = true;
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
	public final Object parseResponse(JSONObject json)
			throws AppPaserException {
		JSONObject essayJO = json.optJSONObject("essay");
		ArrayList<ListItemEssayDetailParentModel> list = new ArrayList<ListItemEssayDetailParentModel>();
		// The essay model is always built, even on pages where it is dropped; a missing "essay"
		// object gives it null.
		ListItemEssayDetailContentModel model = new ListItemEssayDetailContentModel(essayJO);
		ArrayList<ListItemEssayDetailRelplyModel> replys = new ArrayList<ListItemEssayDetailRelplyModel>();
		ParseUtil.parseList(replys, json.optJSONArray("list"),
				ListItemEssayDetailRelplyModel.class);
		// Each reply keeps the id of its essay, which a quoting reply is sent to.
		for (ListItemEssayDetailRelplyModel reply : replys) {
			reply.id = model.id;
		}
		// Only the first response after loadFirstPage puts the essay in front; later pages hold only
		// replies, e.g. page 1 gives [essay, r1, r2] and page 2 gives [r3, r4].
		if (showHeader) {
			showHeader = false;
			Log.v("falg","flag");
			list.add(model);
		}
		list.addAll(replys);
		return list;
	}

	@Override
	public final void onSuccess(Object o) {
		
		// Unchecked cast; the data object must be a UserEssayDetailFragment.
		ArrayList<ListItemEssayDetailParentModel> data = (ArrayList<ListItemEssayDetailParentModel>) o;
		UserEssayDetailFragment fragment = (UserEssayDetailFragment) getData();
		// The fragment receives the essay data before the same list is appended to the view.
		fragment.dispatchEssayData(data);
		fragment.appendItems(data);
	}
}
