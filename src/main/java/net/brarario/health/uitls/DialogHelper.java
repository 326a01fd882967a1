package net.brarario.health.uitls;

import android.app.Dialog;
import android.content.Context;

import com.pelvofen.widget.LoadingDialog;

public final class DialogHelper {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new LoadingDialog(context);
        ((LoadingDialog)dialog).setMessageResource();
        return dialog;
    }
}
