// Stand-in for the Umeng social share SDK (com.umeng.socom.b): looks up the SDK's resources by name in the
// app's package, against the context given last.
package com.umeng.socom;

import android.content.Context;

public final class b {

    private static Context context;

    private b() {
    }

    public static void a(Context context) {
        b.context = context.getApplicationContext();
    }

    /** The id resource of that name. */
    public static int a(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The layout resource of that name. */
    public static int c(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
