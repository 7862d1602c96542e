/*
 * Sends a problem submission or an image upload using the logged-in user's authKey and id from
 * TGConfig, and passes the parsed result to the view. Both calls go through send(). send() shows a
 * progress indicator, subscribes through TGDataPresenter.request, and hides the indicator whether
 * the request succeeds or fails. A "004" msgCode is reported through onError.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.been.SumbmitProblemRequest;
import com.zalronix.ybgk.been.SumbmitProblemResult;
import com.zalronix.ybgk.been.UploadFilesBean;
import com.zalronix.ybgk.contract.ProblemAskContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

import java.util.List;

import okhttp3.MultipartBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * 提交问题和上传图片，结果码由页面判断
 */
public class ProblemAskPresenter {
    private ProblemAskContract.IProblemAskView view;

    public ProblemAskPresenter(ProblemAskContract.IProblemAskView view) {
        this.view = view;
    }

    public void sumbmitProblem(SumbmitProblemRequest request) {
        send(TGRequest.getInstance().getTgApi().sumbmitProblem(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), request),
                new Action1<SumbmitProblemResult>() {
                    @Override
                    public void call(SumbmitProblemResult result) {
                        view.showSumbmitProblem(result);
                    }
                });
    }

    public void uploadFiles(List<MultipartBody.Part> files) {
        send(TGRequest.getInstance().getTgApi().uploadFiles(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), files),
                new Action1<UploadFilesBean>() {
                    @Override
                    public void call(UploadFilesBean result) {
                        view.showUploadFiles(result);
                    }
                });
    }

    /**
     * Unlike TGDataPresenter.load, this does not check for "001" or "002": every code other than
     * "004" is passed on. For example, a submission answered with "003" still reaches
     * showSumbmitProblem.
     */
    private <T extends BaseBean> void send(Observable<T> request, final Action1<T> onResult) {
        view.showProgress();
        TGDataPresenter.request(request, new TGOnHttpCallBack<T>() {
            @Override
            public void onSuccessful(T data) {
                // Progress is hidden before branching, so the indicator closes on every outcome.
                view.hideProgress();
                if ("004".equals(data.getMsgCode())) {
                    view.onError(data.getErrMsg());
                } else {
                    onResult.call(data);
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
