/*
 * Updates the user's nickname, sex and label on the server and passes the reply message to
 * ModifyInfoActivity. setUserInfo adds the parameters and loadFirstPage sends them. parseResponse
 * reduces the reply to its "ret_info" text, and onSuccess forwards that text. The paging methods
 * return fixed values, and loadNextPage does nothing.
 */
package net.brarario.health.activitys.login.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.login.ModifyInfoActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class ModifyInfoTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest<String> request = null;

    public ModifyInfoTask(Activity context, Object data) {
        super(context, data);
        this.activity = context;
        this.request = new AppHttpPageRequest<String>(context, this);
        this.request.setApiName("api.user.update");
    }

    /**
     * 用户信息
     */
    public final ModifyInfoTask setUserInfo(String nickName, String sex, String label) {
        this.request.addParam("nick_name", nickName);
        this.request.addParam("sex", sex);
        this.request.addParam("label", label);
        return this;
    }

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
        // A reply without "ret_info" yields an empty string rather than null.
        return result.optString("ret_info");
    }

    /**
     * The constructor's data object must be a ModifyInfoActivity, or this cast throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {

        ((ModifyInfoActivity) this.getData()).onModifySuccess((String) result);
    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean isLastPage() {
        return false;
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
        // setUserInfo must run first, since the request takes only the parameters added before
        // request.
        this.request.request();
    }

}
