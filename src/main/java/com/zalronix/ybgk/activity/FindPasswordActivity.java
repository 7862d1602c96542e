/*
 * Reuses RegisterActivity's screen for password recovery, replacing only the title and the
 * request, which sends the phone number and new password to findPassword.
 */
package com.zalronix.ybgk.activity;

import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.http.TGRequest;

import rx.Observable;

/**
 * 找回密码：手机号 + 新密码
 */
public class FindPasswordActivity extends RegisterActivity {

    @Override
    protected String getTitleText() {
        return "找回密码";
    }

    @Override
    protected Observable<BaseBean> request(String phone, String password) {
        return TGRequest.getInstance().getTgApi().findPassword(phone, password);
    }
}
