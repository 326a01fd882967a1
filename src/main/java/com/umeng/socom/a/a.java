/*
 * Each static method looks up an int for one fixed umeng_common_ name, such as umeng_common_title,
 * and returns it unchanged. Every method first calls socom.b.a with the context and only then
 * socom.b.a with the name. The seven methods differ only in that name.
 */
package com.umeng.socom.a;

import android.content.Context;

public class a {
    /**
     * Get description id.
     */
    public static int a(Context context) {
        com.umeng.socom.b.a(context);
        // The context call on the line above has to come first. The other six methods repeat the
        // same pair of calls.
        return com.umeng.socom.b.a("umeng_common_description");
    }

    /**
     * Get progress text id.
     */
    public static int b(Context context) {
        com.umeng.socom.b.a(context);
        return com.umeng.socom.b.a("umeng_common_progress_text");
    }

    /**
     * Get progress bar id.
     */
    public static int c(Context context) {
        com.umeng.socom.b.a(context);
        return com.umeng.socom.b.a("umeng_common_progress_bar");
    }

    /**
     * Get title id.
     */
    public static int d(Context context) {
        com.umeng.socom.b.a(context);
        return com.umeng.socom.b.a("umeng_common_title");
    }

    /**
     * Get app icon id.
     */
    public static int e(Context context) {
        com.umeng.socom.b.a(context);
        return com.umeng.socom.b.a("umeng_common_appIcon");
    }

    /**
     * Get rich continue id.
     */
    public static int f(Context context) {
        com.umeng.socom.b.a(context);
        return com.umeng.socom.b.a("umeng_common_rich_notification_continue");
    }

    /**
     * Get rich cancel id.
     */
    public static int g(Context context) {
        com.umeng.socom.b.a(context);
        // Same pattern as above, with the rich notification cancel name.
        return com.umeng.socom.b.a("umeng_common_rich_notification_cancel");
    }
}
