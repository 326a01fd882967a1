/*
 * Calls socom.b.a with the context, then looks up the download notification name through socom.b.c
 * instead of b.a.
 */
package com.umeng.socom.a;

import android.content.Context;

public class b {
    /**
     * Get download notification id.
     */
    public static int a(Context context) {
        com.umeng.socom.b.a(context);
        return com.umeng.socom.b.c("umeng_common_download_notification");
    }
}
