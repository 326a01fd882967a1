/*
 * Logs a user in and turns the reply into a PersonDetailModel, which goes to the login screen or
 * to the user centre. setCredentials adds four parameters and setLoginFrom picks the receiver.
 * Both return the task, so calls can be chained before loadFirstPage sends the request.
 * parseResponse builds the model, and onSuccess casts the constructor's data object according to
 * loginFrom.
 */
package net.brarario.health.activitys.login.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.R;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.model.PersonDetailModel;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class LoginTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Created once per task in the constructor; the parameters added by setCredentials build up on
     * this request until loadFirstPage sends it.
     */
    private AppHttpPageRequest<PersonDetailModel> request = null;

    /**
     * Defaults to 0, so without setLoginFrom the result goes to LoginActivity. The data object
     * must match the chosen receiver: for example, setLoginFrom(1) with a LoginActivity as data
     * fails the cast in onSuccess.
     */
    private int loginFrom = 0;

    public LoginTask(Activity context, Object data) {
        super(context, data);
        this.activity = context;
        this.request = new AppHttpPageRequest<PersonDetailModel>(context, this);
        this.request.setApiName("api.user.new.login");
    }

    /**
     * 登录凭证
     */
    public final LoginTask setCredentials(String loginName, String loginPassword,
                                          String clientMobile, String clientType) {
        this.request.addParam("login_name", loginName);
        this.request.addParam("login_password", loginPassword);
        this.request.addParam("client_mobile", clientMobile);
        this.request.addParam("client_type", clientType);
        return this;
    }

    /**
     * 0: 结果交给 LoginActivity, 其他: 交给 UserCenterFragment
     */
    public final LoginTask setLoginFrom(int loginFrom) {
        this.loginFrom = loginFrom;
        return this;
    }

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
        PersonDetailModel detail = new PersonDetailModel();

        // The opt calls fall back to 0 for ret_code and to "" for strings, so only a missing user
        // object is treated as an error. The fields read here are discarded if that check throws.
        detail.retCode = result.optInt("ret_code");
        detail.retInfo = result.optString("ret_info");
        detail.sessionId = result.optString("session_id");

        // A response without a "user" object is a parse error.
        JSONObject userObject = result.optJSONObject("user");
        if (userObject == null)
            throw new AppPaserException("no user in the reply");
        // Every user field is read as a string, including score and push, and a missing key
        // becomes an empty string.
        detail.userId = userObject.optString("id");
        detail.loginName = userObject.optString("login_name");
        detail.realName = userObject.optString("real_name");
        detail.province = userObject.optString("province");
        detail.city = userObject.optString("city");
        detail.sex = userObject.optString("sex");
        detail.mobile = userObject.optString("mobile");
        detail.score = userObject.optString("score");
        detail.label = userObject.optString("label");
        detail.push = userObject.optString("push");

        return detail;
    }

    @Override
    public final void onSuccess(Object result) {

        PersonDetailModel detail = (PersonDetailModel) result;
        // Only exactly 0 selects LoginActivity; any other value, negative ones included, routes to
        // UserCenterFragment.
        if (this.loginFrom == 0) {
            ((LoginActivity) this.getData()).onLoginSuccess(detail);
        } else {
            ((UserCenterFragment) this.getData()).onPersonDetailLoaded(detail);
        }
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
        // Unlike the other tasks, this returns a string resource id rather than 0.
        return R.string.login_first_page_unused;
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
