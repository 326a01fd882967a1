/*
 * Uploads an avatar image file and gives the stored path from the reply to UserCenterFragment, so
 * it can show the new picture. It uses a file request rather than a parameter request. setFile
 * attaches the file, loadFirstPage sends it, parseResponse pulls out "file_path", and onSuccess
 * calls loadAvatar with that path.
 */
package net.brarario.health.activitys.login.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import net.brarario.health.RequestCallBackAdapter;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.ui.ListPagerRequestListener;

import org.json.JSONObject;

public class PhotoFileUpdateTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpFileRequest<String> request = null;

    public PhotoFileUpdateTask(Activity context, Object data) {
        super(context, data);
        this.activity = context;
        this.request = new AppHttpFileRequest<String>(context, this);
        this.request.setApiName("api.user.update.picture");
    }

    /**
     * 用户头像
     */
    public final PhotoFileUpdateTask setFile(File file) {
        // The file must be attached before loadFirstPage sends the request.
        this.request.addFile(file);
        return this;
    }

    @Override
    public final Object parseResponse(JSONObject result) throws AppPaserException {
        // If "file_path" is missing, loadAvatar receives an empty string.
        return result.optString("file_path");
    }

    /**
     * The data object must be a UserCenterFragment, or this cast fails.
     */
    @Override
    public final void onSuccess(Object result) {
        ((UserCenterFragment) this.getData()).loadAvatar((String) result);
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
