/*
 * Posts a reply to an essay through "api.new.essay.reply" as a file request. The essay id, the
 * content and an optional quoted reply id go into JSON extra parameters, and the given files are
 * attached. loadFirstPage sends it once. On success, onReplySuccess is called on the
 * CircleEssayReplyActivity passed as data. The parsed ret_info is not forwarded.
 */
package net.brarario.health.activitys.circle.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;
import java.util.ArrayList;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.circle.CircleEssayReplyActivity;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleEssayReplyTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {
    private AppHttpFileRequest<String> request = null;

    @Override
    public final Object parseResponse(JSONObject jsonObject)
            throws AppPaserException {
        return jsonObject.optString("ret_info");
    }

    @Override
    public final void onSuccess(final Object result) {
        // The data passed to the constructor must be a CircleEssayReplyActivity, or this cast
        // fails.
        final CircleEssayReplyActivity activity = (CircleEssayReplyActivity) getData();
        activity.onReplySuccess();
    }

    public CircleEssayReplyTask(Activity activity, Object data) {
        super(activity, data);
        this.activity = activity;
        request = new AppHttpFileRequest<String>(activity, this);
        request.prepare();
        request.setApiName("api.new.essay.reply");
    }
    /**
     * Call this before loadFirstPage. Pass quote_id 0 for a reply that quotes nothing.
     */
    public final CircleEssayReplyTask withReply(int id,int quote_id,String content,ArrayList<File> files){
        return buildRequest(id,quote_id,content,files);
    }
    private CircleEssayReplyTask buildRequest(int id,int quote_id,String content,ArrayList<File> files){
        JSONObject jsonParams=new JSONObject();
        try {
            jsonParams.put("id",id);
            jsonParams.put("content",content);
            // quote_id 0 means no quote, so the key is left out. For example, withReply(12, 0,
            // "hi", emptyList) sends {"id":12,"content":"hi"} with no files, while quote_id 7 adds
            // "quote_id":7.
            if(quote_id!=0){
                jsonParams.put("quote_id",quote_id);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        request.setExtraParams(jsonParams);
        // files must not be null, or the loop throws NullPointerException. An empty list sends the
        // reply with no attachments.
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
