/*
 * Builds a titleless message dialog through Builder. Callers set the body text, button labels and
 * listeners, then creatDialog inflates the layout and wires the OK button. It then either hides
 * the cancel button for style 1 or wires that button too. Each button passes the matching Dialog
 * button constant to its listener, or only dismisses the dialog when no listener was set.
 */
package com.zalronix.ybgk.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalronix.ybgk.R;

/**
 * 通用提示对话框，style 1 只有确定按钮，2 确定 + 取消
 */
public class CustomDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.creatDialog; the title feature is requested
     * here because it must precede setContentView.
     */
    private CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private String body;
        private String okText;
        private String cancleText;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;

        public Builder(Context context, int style) {
            this.context = context;
            this.style = style;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setOKText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setCancleText(String cancleText) {
            this.cancleText = cancleText;
            return this;
        }

        public Builder setOkOnClickListener(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
            return this;
        }

        public Builder setCancleOnClickListener(DialogInterface.OnClickListener listener) {
            this.cancleListener = listener;
            return this;
        }

        public CustomDialog creatDialog() {
            final CustomDialog dialog = new CustomDialog(context);
            // Inflated without a parent because setContentView attaches the view to the dialog's
            // window.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            ((TextView) view.findViewById(R.id.tv_dialog_body)).setText(body);
            bindButton(dialog, (TextView) view.findViewById(R.id.btn_dialog_ok), okText, okListener, BUTTON_POSITIVE);
            TextView cancel = view.findViewById(R.id.btn_dialog_cancel);
            // Any style other than 1 keeps and binds the cancel button, so 2 and every other value
            // behave the same.
            if (style == 1) {
                cancel.setVisibility(View.GONE);
            } else {
                bindButton(dialog, cancel, cancleText, cancleListener, BUTTON_NEGATIVE);
            }
            dialog.setContentView(view);
            return dialog;
        }

        // 没有设置监听时点击只关闭对话框
        private void bindButton(final CustomDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // A null label leaves the layout's own default text in place.
            if (text != null) {
                button.setText(text);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives BUTTON_POSITIVE or BUTTON_NEGATIVE as which, and
                        // it must dismiss the dialog itself if the dialog should close.
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
