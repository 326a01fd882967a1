/*
 * Registers a new account from a mobile number, verification code, nickname and password, then
 * passes the server's reply text to RegisterActivity. setRegisterInfo adds all four parameters and
 * loadFirstPage sends them. parseResponse keeps only "ret_info", and onSuccess forwards it. The
 * paging methods return fixed values, and loadNextPage does nothing.
 */
package net.brarario.health.activitys.login.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.login.RegisterActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class RegisterTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest<String> request = null;

    public RegisterTask(Activity context, Object data) {
        super(context, data);
        this.activity = context;
        this.request = new AppHttpPageRequest<String>(context, this);
        this.request.setApiName("api.user.regist");
    }

    /**
     * 注册信息
     */
    public final RegisterTask setRegisterInfo(String mobile, String verificationCode,
                                              String nickName, String password) {
        // The password is added exactly as passed in; this task does not transform it.
        this.request.addParam("mobile", mobile);
        this.request.addParam("verification_code", verificationCode);
        this.request.addParam("nick_name", nickName);
        this.request.addParam("password", password);
        return this;
    }

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
        // A missing "ret_info" becomes an empty string, so the cast in onSuccess never meets null
        // from this path.
        return result.optString("ret_info");
    }

    /**
     * The constructor's data object must be a RegisterActivity.
     */
    @Override
    public final void onSuccess(Object result) {

        ((RegisterActivity) this.getData()).onRegisterResult((String) result);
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
