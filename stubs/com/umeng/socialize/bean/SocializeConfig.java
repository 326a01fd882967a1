// Stand-in for the Umeng social share SDK (com.umeng.socialize.bean.SocializeConfig). Nothing is shared
// here, so the platforms, the QQ target URL and the sign-in handlers are not kept.
package com.umeng.socialize.bean;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

public class SocializeConfig {

    public static void setPlatforms(SHARE_MEDIA... platforms) {
    }

    /** The QQ share target URL. */
    public void supportQQPlatform(Activity activity, String targetUrl) {
    }

    public static void setSsoHandler(UMSsoHandler handler) {
    }

    /** No sign-in is ever started, so no request code belongs to a handler. */
    public static UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
