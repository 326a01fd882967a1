// Stand-in for the Umeng social share SDK (com.umeng.socialize.sso.TencentWBSsoHandler).
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

public class TencentWBSsoHandler extends UMSsoHandler {
}
