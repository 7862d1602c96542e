package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.LiveClassDetailBean;
import com.zalronix.ybgk.contract.TGLiveClassDetailContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 班级的直播课，分页
 */
public class TGLiveClassDetailPresenter {
    private TGLiveClassDetailContract.ILiveClassDetailView view;

    public TGLiveClassDetailPresenter(TGLiveClassDetailContract.ILiveClassDetailView view) {
        this.view = view;
    }

    public void getLivingData(String pageIndex, String classId, String type) {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().getLivingData(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(),
                pageIndex, classId, type), new TGOnHttpCallBack<LiveClassDetailBean>() {
            @Override
            public void onSuccessful(LiveClassDetailBean data) {
                view.hideProgress();
                if ("004".equals(data.getMsgCode())) {
                    view.exitLogin(data.getErrMsg());
                } else if ("001".equals(data.getMsgCode()) || "002".equals(data.getMsgCode())) {
                    view.showLivingData(data);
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
