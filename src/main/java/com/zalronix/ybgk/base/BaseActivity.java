/*
 * Gives activities shared helpers to start other screens by class, with or without a result
 * request and extras, and to open the customer-service page. refreshData is an empty hook that
 * subclasses may override.
 */
package com.zalronix.ybgk.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalronix.ybgk.activity.ActivePageActivity;
import com.zalronix.ybgk.http.TGConsts;

/**
 * Activity 基类：页面跳转与客服入口
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转至客服界面
     */
    public void toLeyu(String code) {
        Intent intent = new Intent(this, ActivePageActivity.class);
        // The page address is TGConsts.LEYU_URL followed by code, passed under key "3" and sent
        // together with "all_url" set to true.
        intent.putExtra("3", TGConsts.LEYU_URL + code);
        intent.putExtra("all_url", true);
        startActivity(intent);
    }

    protected void refreshData() {
    }
}
