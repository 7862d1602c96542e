/*
 * Marks page start and end for MobclickAgent page statistics; each start should be paired with an
 * end that uses the same page name.
 */
package com.zalronix.ybgk.utils;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面统计
 */
public class StatisticsUtils {

    public static void startStatis4Fragment(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void endStatis4Fragment(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
