/*
 * Posts a new essay to "api.new.essay.issue" as a file request. The id, title, content and label
 * go in a JSON object of extra parameters, and each attached file is added to the same request.
 * loadFirstPage sends it once. On success, the ret_info string is passed to the
 * CircleEssaySubmitActivity given as the data object.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;
import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.circle.CircleEssaySubmitActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleEssayIssueTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {
    private AppHttpFileRequest<String> request = null;

    @Override
    public final Object parseResponse(JSONObject jsonObject)
            throws AppPaserException {
        // org.json's optString gives an empty string when "ret_info" is absent, so onIssueSuccess
        // never gets null from here.
        return jsonObject.optString("ret_info");
    }

    @Override
    public final void onSuccess(final Object result) {
        String ret = (String) result;
        // The data passed to the constructor must be a CircleEssaySubmitActivity, or this cast
        // fails.
        final CircleEssaySubmitActivity activity = (CircleEssaySubmitActivity) getData();
        activity.onIssueSuccess(ret);
    }

    public CircleEssayIssueTask(Activity activity, Object data) {
        super(activity, data);
        this.activity = activity;
        request = new AppHttpFileRequest<String>(activity, this);
        request.prepare();
        request.setApiName("api.new.essay.issue");
    }
    /**
     * Must run before loadFirstPage, because the request is sent with whatever extra params and
     * files it holds at that moment.
     */
    public final CircleEssayIssueTask withEssay(int id,String title,String content,String label,ArrayList<File> files){
        return buildRequest(id,title,content,label,files);
    }
    private CircleEssayIssueTask buildRequest(int id,String title,String content,String label,ArrayList<File> files){
        JSONObject jsonParams=new JSONObject();
        // If put throws, the exception is only printed. The fields added before it stay in
        // jsonParams, and the request is still built.
        try {
            jsonParams.put("id",id);
            jsonParams.put("title",title);
            jsonParams.put("content",content);
            jsonParams.put("label",label);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        request.setExtraParams(jsonParams);
        // files must not be null, or the loop throws NullPointerException. An empty list adds no
        // files, and the text fields are still sent.
        for (File file : files) {
            request.addFile(file);
        }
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

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean isLastPage() {
        return false;
    }
}
