/*
 * Shows a short toast either at the centre of the screen or at the default position; each call
 * builds a new Toast, so nothing is kept between calls.
 */
package com.zalronix.ybgk.activity;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showShortToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Zero offsets keep the toast exactly at the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortoastBottom(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
