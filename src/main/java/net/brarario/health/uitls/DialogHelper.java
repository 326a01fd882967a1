/*
 * Builds a LoadingDialog for the given context and sets its message resource; showing the dialog
 * is left to the caller.
 */
package net.brarario.health.uitls;

import android.app.Dialog;
import android.content.Context;

import com.pelvofen.widget.LoadingDialog;

public final class DialogHelper {

    public static Dialog createLoadingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessageResource();
        return dialog;
    }
}
