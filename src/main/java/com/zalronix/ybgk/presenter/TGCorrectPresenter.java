/*
 * Sends a correction report for a question, with its subject id, type, range and free text, using
 * TGConfig's credentials, and tells the view only whether the report succeeded. A "001" msgCode
 * calls showInfo. Any other code, including "002" and "004", and any transport failure call
 * showError, and no error text is passed on.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.contract.TGCorrectContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 提交题目纠错
 */
public class TGCorrectPresenter {
    private TGCorrectContract.IContrectView view;

    public TGCorrectPresenter(TGCorrectContract.IContrectView view) {
        this.view = view;
    }

    public void senCorrectData(String subjectId, String subjectType, String range, String content) {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().correct(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(),
                subjectId, subjectType, range, content), new TGOnHttpCallBack<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                view.hideProgress();
                if ("001".equals(data.getMsgCode())) {
                    view.showInfo();
                } else {
                    view.showError();
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showError();
            }
        });
    }
}
