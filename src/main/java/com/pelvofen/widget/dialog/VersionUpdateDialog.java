/*
 * Builds the update prompt. It fills in the update text and the current version label, then wires
 * the two buttons to listeners from the UpdataManager singleton according to mode. Touching
 * outside the dialog never closes it, and any non-zero mode also stops the back key from
 * cancelling it.
 */
package com.pelvofen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvofen.updata.manager.UpdataManager;
import com.pelvofen.widget.DialogHeader;

import net.brarario.health.R;

public class VersionUpdateDialog extends Dialog {
    private Activity activity;
    private int mode;
    public VersionUpdateDialog(Context context,int mode, String str, String versionCode) {
        super(context, R.style.SimpleDialog);
        activity = (Activity) context;
        this.mode = mode;
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_new_version, null, false);
        this.setContentView(content);
        TextView versionUpdateInfo=(TextView) content.findViewById(R.id.rl_update);
        TextView tv_origin_version=(TextView)content.findViewById(R.id.tv_origin_version);
        Button confirm = (Button) content.findViewById(R.id.action);
        Button cancel = (Button) content.findViewById(R.id.cancle);
        
        versionUpdateInfo.setText(str);
        confirm.setText(activity.getString(R.string.checkversion_ok));
        this.setCanceledOnTouchOutside(false);
        // versionCode is passed as the format argument of the origin_version string.
        tv_origin_version.setText(activity.getString(R.string.origin_version,versionCode));
        // Mode 0 is the optional case: confirm gets retryClickListener and cancel gets
        // ignoreClickListener. Any other mode, for example 1, uses the force-mode cancel label and
        // wires downloadClickListener and exitClickListener instead.
        if(this.mode == 0){
            cancel.setText(activity.getString(R.string.checkversion_cancle));
            confirm.setOnClickListener(UpdataManager.getInstance(activity).retryClickListener);
            cancel.setOnClickListener(UpdataManager.getInstance(activity).ignoreClickListener);
        }else{
            this.setCancelable(false);
            cancel.setText(activity.getString(R.string.checkversion_cancle_force_mode));
            confirm.setOnClickListener(UpdataManager.getInstance(activity).downloadClickListener);
            cancel.setOnClickListener(UpdataManager.getInstance(activity).exitClickListener);
        }
        
        new DialogHeader(this, content);
    }
}
