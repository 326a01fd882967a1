// Stand-in for the Umeng social share SDK (com.umeng.socialize.controller.UMSsoHandler): a platform
// sign-in. No sign-in is started here, so there is none to finish.
package com.umeng.socialize.controller;

import android.content.Intent;

public abstract class UMSsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
