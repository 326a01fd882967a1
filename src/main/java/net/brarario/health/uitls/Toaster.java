/*
 * Shows short toasts from text or string resources and does nothing when the context is null;
 * every toast is built on the application context.
 */
package net.brarario.health.uitls;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    public static void showToast(Context context, String message) {
        makeToast(context, message);
    }

    /**
     * The null check comes first because resolving the resource needs the context.
     */
    public static void showToastResource(Context context, int message) {
        if (context != null) {
            makeToast(context, context.getApplicationContext().getString(message));
        }
    }

    private static void makeToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).
                    show();
        }
    }
}
