// Stand-in for the Umeng social share SDK (com.umeng.socialize.controller.UMSocialService). There is no
// share service here: the share panel shares nothing and says so.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();

    /** The text a share would send. */
    public void setShareContent(String content) {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** Opens the share panel. */
    public void openShare(Activity activity) {
        // A toast only; upstream opens a share panel.
        Toast.makeText(activity, "Sharing is not available: nothing was shared.", Toast.LENGTH_SHORT).show();
    }
}
