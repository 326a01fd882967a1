/*
 * Sends a password-reset request for a mobile number and hands the server's reply text back to the
 * screen that started it. The constructor fixes the API name, setMobile adds the only parameter,
 * loadFirstPage sends the request, parseResponse reduces the JSON reply to its "ret_info" string,
 * and onSuccess passes that string to ForgetPasswordActivity.
 */
package net.brarario.health.activitys.login.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.login.ForgetPasswordActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class ForgetPasswordTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest<String> request = null;

    public ForgetPasswordTask(Activity context, Object data) {
        super(context, data);
        this.activity = context;
        this.request = new AppHttpPageRequest<String>(context, this);
        this.request.setApiName("api.user.reset.password");
    }

    /**
     * 手机号码
     */
    public final ForgetPasswordTask setMobile(String mobile) {
        this.request.addParam("mobile", mobile);
        return this;
    }

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
        // optString gives an empty string, not null, when "ret_info" is absent, so onSuccess
        // always receives a String.
        return result.optString("ret_info");
    }

    /**
     * The data object given to the constructor must be a ForgetPasswordActivity, or this cast
     * throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {

        ((ForgetPasswordActivity) this.getData()).onSubmitResult((String) result);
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
        this.request.request();
    }

}
