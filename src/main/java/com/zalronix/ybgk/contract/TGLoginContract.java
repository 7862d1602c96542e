/*
 * Declares the login view callbacks: progress, the returned user data and a text message.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.TGLogin;

/**
 * 登录
 */
public interface TGLoginContract {
    interface ILoginView {
        void showProgress();

        void hideProgress();

        void showData(TGLogin tgLogin);

        void showInfo(String info);
    }
}
