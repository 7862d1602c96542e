/*
 * Static helpers that check connectivity, read a string resource, find the download folder and
 * test URLs for blankness.
 */
package com.zalronix.ybgk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.zalronix.ybgk.http.TGConsts;

import java.io.File;

/**
 * 常用工具：网络、资源字符串、下载目录
 */
public class TGCommonUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network getActiveNetworkInfo returns null; a missing ConnectivityManager
        // is also treated as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 下载目录 TGKT/downloads，无外部存储时返回 null
     */
    public static String getCurrSelectPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(),
                TGConsts.APP_ROOT_DIRECTORY + "/" + TGConsts.APP_DOWNLOAD_DIRECTORY);
        // mkdirs does nothing when the folder already exists; its result is not checked, so the
        // path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isUrlEmpty(String url) {
        // A whitespace-only URL counts as empty, as does null.
        return url == null || url.trim().length() == 0;
    }
}
