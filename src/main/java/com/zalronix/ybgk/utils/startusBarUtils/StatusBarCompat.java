/*
 * Static status bar helpers: one paints the bar a colour by clearing translucency and letting the
 * window draw the bar background, and the other switches to dark icons where the platform allows
 * it.
 */
package com.zalronix.ybgk.utils.startusBarUtils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与浅色模式（黑色图标）
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @return 1 已开启浅色模式，0 系统不支持
     */
    public static int StatusBarLightMode(Activity activity) {
        // Light status bar icons exist from API 23 (M); below that nothing changes and 0 is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 1;
    }
}
