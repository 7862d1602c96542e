/*
 * Opens the user agreement or privacy policy URL from TGConsts in ActivePageActivity, with both
 * public methods going through one openWeb helper.
 */
package com.zalronix.ybgk.utils;

import android.content.Context;
import android.content.Intent;

import com.zalronix.ybgk.activity.ActivePageActivity;
import com.zalronix.ybgk.http.TGConsts;

/**
 * 打开协议网页
 */
public class IntentUtils {

    //用户协议
    public static void goUserAgreements(Context context) {
        openWeb(context, TGConsts.UserAgreements_URL);
    }

    //隐私政策
    public static void goAgreePage(Context context) {
        openWeb(context, TGConsts.ARREEMENT_URL);
    }

    private static void openWeb(Context context, String url) {
        Intent intent = new Intent(context, ActivePageActivity.class);
        // The URL goes under the extra key "3", with "all_url" set to true; ActivePageActivity
        // reads these same keys.
        intent.putExtra("3", url);
        intent.putExtra("all_url", true);
        context.startActivity(intent);
    }
}
