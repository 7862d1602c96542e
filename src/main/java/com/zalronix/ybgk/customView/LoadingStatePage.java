/*
 * Provides an overlay that checks the network and login state before a screen loads data, and
 * otherwise covers the content with a message and a retry or login button. Subclasses supply
 * refresh and toLogin, which the two buttons call. show and showNoLoginLayout return true only
 * when loading may proceed, and every visible state goes through showPage.
 */
package com.zalronix.ybgk.customView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronix.ybgk.R;
import com.zalronix.ybgk.utils.TGCommonUtils;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 盖在内容上的状态页：无网络（重试）、未登录（去登录）、空数据
 */
public abstract class LoadingStatePage extends FrameLayout {
    private final TextView mTvMsg;
    private final View mBtnRetry;
    private final View mBtnLogin;
    private String mLoginString;

    public LoadingStatePage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_state, this, true);
        setBackgroundColor(Color.WHITE);
        setClickable(true);//挡住下面内容的点击
        mTvMsg = findViewById(R.id.tv_state_msg);
        mBtnRetry = findViewById(R.id.btn_state_retry);
        mBtnLogin = findViewById(R.id.btn_state_login);
        mLoginString = context.getString(R.string.ui_state_no_login);
        mBtnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        mBtnLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin();
            }
        });
        // Starts hidden and appears only when a check fails or a state method is called.
        setVisibility(GONE);
    }

    public abstract void refresh();

    public abstract void toLogin();

    /**
     * 有网且已登录时隐藏并返回 true，调用方可发请求
     */
    public boolean show() {
        // The network is checked first, so with no network the retry page wins even when the user
        // is logged out.
        if (!showNoLoginLayout()) {
            return false;
        }
        if (!TGConfig.getIsLogin()) {
            showPage(mLoginString, false, true);
            return false;
        }
        return true;
    }

    /**
     * 不要求登录，只检查网络
     */
    public boolean showNoLoginLayout() {
        if (!TGCommonUtils.isNetworkConnected(getContext())) {
            showPage(getContext().getString(R.string.ui_state_no_network), true, false);
            return false;
        }
        // Hides the overlay on success, so a page shown by an earlier failure disappears.
        setVisibility(GONE);
        return true;
    }

    public void showExitLoginLayout(String msg) {
        showPage(msg, false, true);
    }

    public void showBlankLayout(String msg) {
        showPage(msg, false, false);
    }

    /**
     * Replaces the message that show uses for the not-logged-in page; the change takes effect on
     * the next show call.
     */
    public void setLogin_string(String loginString) {
        mLoginString = loginString;
    }

    private void showPage(String msg, boolean retry, boolean login) {
        mTvMsg.setText(msg);
        mBtnRetry.setVisibility(retry ? VISIBLE : GONE);
        mBtnLogin.setVisibility(login ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
