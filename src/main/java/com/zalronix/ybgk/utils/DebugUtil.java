/*
 * Logging wrappers at error and info level; String.valueOf turns a null message into the text
 * "null".
 */
package com.zalronix.ybgk.utils;

import android.util.Log;

/**
 * 日志输出（msg 可为 null）
 */
public class DebugUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
