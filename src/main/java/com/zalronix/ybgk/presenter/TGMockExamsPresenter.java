/*
 * Loads mock-exam information and signs the user up for a mock exam, both through the shared send
 * helper. send shows progress, runs the request via TGDataPresenter.request and routes the
 * response by its message code. getMockData can run while logged out; toSingUp always sends the
 * stored user table id.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.been.MockBean;
import com.zalronix.ybgk.been.MockSingUpResult;
import com.zalronix.ybgk.contract.TGMockExamsContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

import rx.Observable;
import rx.functions.Action1;

/**
 * 模考信息和报名。未登录时也能查看模考信息
 */
public class TGMockExamsPresenter {
    private TGMockExamsContract.IMockExamsView view;

    public TGMockExamsPresenter(TGMockExamsContract.IMockExamsView view) {
        this.view = view;
    }

    public void getMockData(int paperId) {
        // When not logged in the user id is sent as null so the information can still be fetched;
        // the auth key is read either way.
        String userId = TGConfig.getIsLogin() ? TGConfig.getUserTableId() : null;
        send(TGRequest.getInstance().getTgApi().getMockData(TGConfig.getUserAuthKey(), userId, paperId), new Action1<MockBean>() {
            @Override
            public void call(MockBean data) {
                view.showMockData(data);
            }
        });
    }

    public void toSingUp(int paperId) {
        send(TGRequest.getInstance().getTgApi().toSingUp(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), paperId),
                new Action1<MockSingUpResult>() {
                    @Override
                    public void call(MockSingUpResult data) {
                        view.showSignUp(data);
                    }
                });
    }

    /**
     * "001"/"002" 交给 onResult，"004" 退出登录，其它失败提示
     */
    private <T extends BaseBean> void send(Observable<T> request, final Action1<T> onResult) {
        view.showProgress();
        TGDataPresenter.request(request, new TGOnHttpCallBack<T>() {
            @Override
            public void onSuccessful(T data) {
                view.hideProgress();
                // "004" is checked first and leads to showExit; "001" and "002" both reach
                // onResult; every other code, including null, calls showErrorInfo.
                if ("004".equals(data.getMsgCode())) {
                    view.showExit(data.getErrMsg());
                } else if ("001".equals(data.getMsgCode()) || "002".equals(data.getMsgCode())) {
                    onResult.call(data);
                } else {
                    view.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String error) {
                // A transport failure shows the generic error and does not pass the failure text
                // to the view.
                view.showErrorInfo();
            }
        });
    }
}
