/*
 * Sends one "api.circle.join" request built from an id and a type. This task does not page. Only
 * loadFirstPage sends the request, and loadNextPage does nothing. When the request succeeds, the
 * task reads its data object and calls CircleAllActivity.init(). The ret_info string parsed from
 * the response is not used.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.circle.CircleAllActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class CircleAddTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {
    private AppHttpPageRequest<String> request = null;

    @Override
    public final Object parseResponse(JSONObject jsonObject)
            throws AppPaserException {
        return jsonObject.optString("ret_info");
    }

    @Override
    public final void onSuccess(final Object result) {
        getData();
        CircleAllActivity.init();
    }

    public CircleAddTask(Activity activity, Object data) {
        super(activity, data);
        this.activity = activity;
        // The request reports back to this object, so parseResponse and onSuccess run when it
        // completes. prepare() is called before the API name is set.
        request = new AppHttpPageRequest<String>(activity, this);
        request.prepare();
        request.setApiName("api.circle.join");
    }
    /**
     * Call this before loadFirstPage so the id and type go into the single request. It returns
     * this, so calls can be chained.
     */
    public final CircleAddTask addIdAndType(int id,String type){
        request.addParam("id", id);
        request.addParam("type", type);
        return this;
    }
    @Override
    public final int getStartPage() {
        return 0;
    }

    /**
     * -1 is returned as the maximum page. With loadNextPage doing nothing and isLastPage always
     * false, no page after the first is ever fetched.
     */
    @Override
    public final int getMaxPage() {
        return -1;
    }

    @Override
    public final void loadFirstPage() {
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
