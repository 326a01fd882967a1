/*
 * Sends one "api.essay.collect" request for an essay id. The collect value is sent under the
 * "type" key. On success, the task calls toggleCollectState on the UserEssayDetailActivity passed
 * as data. The ret_info returned by the server is parsed but not checked first. Only loadFirstPage
 * sends the request, and paging ends there.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.actives.UserEssayDetailActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class EssayCollectTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {
    private AppHttpPageRequest<String> request = null;

    @Override
    public final Object parseResponse(JSONObject jsonObject)
            throws AppPaserException {
        return jsonObject.optString("ret_info");
    }

    @Override
    public final void onSuccess(final Object result) {
        // The data passed to the constructor must be a UserEssayDetailActivity, or this cast
        // fails.
        final UserEssayDetailActivity activity=(UserEssayDetailActivity)getData();
        activity.toggleCollectState();
    }

    public EssayCollectTask(Activity activity, Object data) {
        super(activity, data);
        this.activity = activity;
        request = new AppHttpPageRequest<String>(activity, this);
        request.setApiName("api.essay.collect");
    }

    /**
     * The collect argument goes out as the "type" parameter. Call this before loadFirstPage so
     * both parameters are in the single request.
     */
    public final EssayCollectTask addCollectParams(long id,String collect) {
        request.addParam("id", id);
        request.addParam("type",collect);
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
        // Sends the only request. loadNextPage does nothing, so the collect action runs once per
        // call to this method.
        request.request();
    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean isLastPage() {
        return false;
    }
}
