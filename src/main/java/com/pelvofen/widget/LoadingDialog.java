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

    /**
     * Uses a fixed dialog theme resource.
     */
    public LoadingDialog(Context context) {super(context, 2131361818);}

    /** 设置显示的消息资源。 */
    public final void setMessageResource() {
        messageId = 2131296395;
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903043);

        // The layout must contain R.id.message or the next line throws.
        messageView = (TextView) findViewById(R.id.message);
        messageView.setText(messageId);
    }

}
