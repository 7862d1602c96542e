/*
 * Runs one login request with the phone, password, push token and push type captured at
 * construction, and reports the outcome to the login view. getLoginData shows the progress
 * indicator and hands the API call to TGDataPresenter.request. Both callbacks hide the progress
 * first, then either show the data or show a message. The Context constructor argument is not
 * stored.
 */
package com.zalronix.ybgk.presenter;

import android.content.Context;

import com.zalronix.ybgk.been.TGLogin;
import com.zalronix.ybgk.contract.TGLoginContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;

/**
 * 登录，每次登录用新的实例带上账号密码
 */
public class TGLoginPresenter {
    private TGLoginContract.ILoginView view;
    private String phone;
    private String password;
    private String pushTokenId;
    private int pushType;

    public TGLoginPresenter(Context context, TGLoginContract.ILoginView view, String phone, String password, String pushTokenId, int pushType) {
        this.view = view;
        this.phone = phone;
        this.password = password;
        this.pushTokenId = pushTokenId;
        this.pushType = pushType;
    }

    public void getLoginData() {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().login(phone, password, pushTokenId, pushType), new TGOnHttpCallBack<TGLogin>() {
            @Override
            public void onSuccessful(TGLogin data) {
                view.hideProgress();
                // Only "001" counts as success; any other code, including a null one, shows the
                // server's error text through showInfo.
                if ("001".equals(data.getMsgCode())) {
                    view.showData(data);
                } else {
                    view.showInfo(data.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }
}
