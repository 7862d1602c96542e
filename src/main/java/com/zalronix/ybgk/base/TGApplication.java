/*
 * Keeps the application context in a static field when the app starts, so getContext works from
 * anywhere after onCreate; before that it returns null.
 */
package com.zalronix.ybgk.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局 Context 供 TGConfig 使用
 */
public class TGApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
