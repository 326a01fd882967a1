/*
 * A dialog with the LoadingDialog style that shows a single message text inside the dialog_loading
 * layout.
 */
package com.pelvofen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import net.brarario.health.R;

/**
 * 加载提示框
 *
 */
public class LoadingDialog extends Dialog {
    private int messageId;
    private TextView messageView;

    public LoadingDialog(Context context) {super(context, R.style.LoadingDialog);}

    /** 设置显示的消息资源。 */
    public final void setMessageResource() {
        // Must be called before the dialog is first created, because onCreate reads messageId only
        // once.
        messageId = R.string.loading_message;
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        messageView = (TextView) findViewById(R.id.message);
        messageView.setText(messageId);
    }

}
