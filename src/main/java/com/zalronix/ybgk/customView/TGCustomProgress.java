/*
 * Builds a titleless progress dialog in code, a spinner beside a message with 16dp padding. It
 * exposes a show method that takes text and cancel options, and a hide method that dismisses the
 * dialog.
 */
package com.zalronix.ybgk.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.ybgk.utils.DensityUtil;

/**
 * 加载进度对话框：转圈 + 提示文字
 */
public class TGCustomProgress extends Dialog {
    private final TextView mMessage;

    public TGCustomProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtil.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setPadding(pad, 0, 0, 0);
        layout.addView(mMessage);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void show(Context context, String message, boolean cancelable, OnCancelListener cancelListener) {
        // Skips showing for a finishing Activity, because adding a window for it can fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        mMessage.setText(message);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        // Calling this again while the dialog is visible only updates the text and cancel
        // settings.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void hide() {
        // Overridden to dismiss, so the window is removed rather than merely hidden.
        if (isShowing()) {
            dismiss();
        }
    }
}
