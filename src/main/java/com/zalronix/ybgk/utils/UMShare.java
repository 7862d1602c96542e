/*
 * Opens the system share chooser from the held activity, sending a plain-text intent with the
 * title as subject and a body of the text, a newline, then the url.
 */
package com.zalronix.ybgk.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：系统分享面板
 */
public class UMShare {
    private final Activity mActivity;

    public UMShare(Activity activity) {
        mActivity = activity;
    }

    public void share(String url, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        mActivity.startActivity(Intent.createChooser(intent, title));
    }
}
