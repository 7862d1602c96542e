/*
 * Fetches one problem's detail using the user's authKey and id from TGConfig and shows it in the
 * view. A progress indicator wraps the request and is hidden on both outcomes. A "004" msgCode or
 * a transport failure goes to onError; every other code goes to showProblemDetail.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.ProblemDetailBean;
import com.zalronix.ybgk.contract.ProblemDetailContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 问题详情，结果码由页面判断
 */
public class ProblemDetailPresenter {
    private ProblemDetailContract.IProblemDetailView view;

    public ProblemDetailPresenter(ProblemDetailContract.IProblemDetailView view) {
        this.view = view;
    }

    public void getProblemDetail(int problemId) {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().getProblemDetail(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), problemId),
                new TGOnHttpCallBack<ProblemDetailBean>() {
                    @Override
                    public void onSuccessful(ProblemDetailBean data) {
                        view.hideProgress();
                        // Same rule as ProblemAskPresenter.send: only "004" counts as an error
                        // here, so "002" is shown as data.
                        if ("004".equals(data.getMsgCode())) {
                            view.onError(data.getErrMsg());
                        } else {
                            view.showProblemDetail(data);
                        }
                    }

                    @Override
                    public void onFaild(String error) {
                        view.hideProgress();
                        view.onError(error);
                    }
                });
    }
}
