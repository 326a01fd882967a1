/*
 * Sends one "api.user.support" request made from an id, a type and a flag. Only loadFirstPage
 * sends it, and nothing is paged after that. The response's ret_info is parsed, but onSuccess does
 * nothing with it, so no screen is told about a successful request.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class CircleEssaySupportTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {
    private AppHttpPageRequest<String> request = null;

    @Override
    public final Object parseResponse(JSONObject jsonObject)
            throws AppPaserException {
        return jsonObject.optString("ret_info");
    }

    @Override
    public final void onSuccess(final Object result) {

    }

    public CircleEssaySupportTask(Activity activity, Object data) {
        super(activity, data);
        this.activity = activity;
        request = new AppHttpPageRequest<String>(activity, this);
        request.prepare();
        request.setApiName("api.user.support");
    }
    /**
     * Call this before loadFirstPage so all three parameters go into the single request. It
     * returns this for chaining.
     */
    public final CircleEssaySupportTask addSupportParams(int id,String type,String flag){
        request.addParam("id", id);
        request.addParam("type", type);
        request.addParam("flag", flag);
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
        request.request();
    }

    /**
     * Does nothing, because the support action is a single call with no further pages.
     */
    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean isLastPage() {
        return false;
    }
}
