/*
 * Static accessors over the private SharedPreferences file "TGConfig", fetched again from the
 * application context on every call. Setters use apply, so a read right after a write in the same
 * process already sees the new value. Strings default to null except ExamID, which falls back to
 * TGConsts.getDefaulExamID(), and the two push ids, which default to an empty string; IsLogin
 * defaults to false. The site and download values are only written here, never read.
 */
package com.zalronix.ybgk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalronix.ybgk.base.TGApplication;
import com.zalronix.ybgk.http.TGConsts;

/**
 * 用户与会话配置，保存在 SharedPreferences "TGConfig"，未设置的字符串为 null
 */
public class TGConfig {

    private static SharedPreferences sp() {
        // The context comes from TGApplication, so callers never pass one in.
        return TGApplication.getContext().getSharedPreferences("TGConfig", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, null);
    }

    private static void put(String key, String value) {
        // apply changes the in-memory value at once and writes to disk in the background.
        sp().edit().putString(key, value).apply();
    }

    public static String getUserPhone() { return get("UserPhone"); }
    public static void setUserPhone(String value) { put("UserPhone", value); }

    public static String getUserAuthKey() { return get("UserAuthKey"); }
    public static void setUserAuthKey(String value) { put("UserAuthKey", value); }

    public static String getUserTableId() { return get("UserTableId"); }
    public static void setUserTableId(String value) { put("UserTableId", value); }

    public static String getNickName() { return get("NickName"); }
    public static void setNickName(String value) { put("NickName", value); }

    public static boolean getIsLogin() { return sp().getBoolean("IsLogin", false); }
    public static void setIsLogin(boolean value) { sp().edit().putBoolean("IsLogin", value).apply(); }

    public static String getIsVIP() { return get("IsVIP"); }
    public static void setIsVIP(String value) { put("IsVIP", value); }

    public static String getImgUrl() { return get("ImgUrl"); }
    public static void setImgUrl(String value) { put("ImgUrl", value); }

    public static void setSiteTypeValue(String value) { put("SiteTypeValue", value); }

    public static void setSiteDownTypeValue(String value) { put("SiteDownTypeValue", value); }

    public static void setSiteBoFangProtocolValue(String value) { put("SiteBoFangProtocolValue", value); }

    public static void setSiteDownProtocolValue(String value) { put("SiteDownProtocolValue", value); }

    public static void setCloseDownValue(String value) { put("CloseDownValue", value); }

    public static String getExamID() { return sp().getString("ExamID", TGConsts.getDefaulExamID()); }

    public static String getHuaWeiTokenID() { return sp().getString("HuaWeiTokenID", ""); }

    public static String getJPushRegistrationID() { return sp().getString("JPushRegistrationID", ""); }
}
