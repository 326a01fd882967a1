// Stand-in for the Umeng social share SDK (com.umeng.socialize.sso.QZoneSsoHandler).
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

public class QZoneSsoHandler extends UMSsoHandler {

    public QZoneSsoHandler(Activity activity) {
    }
}
