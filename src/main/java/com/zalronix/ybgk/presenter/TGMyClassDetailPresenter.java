package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.MyClassDetailBean;
import com.zalronix.ybgk.contract.TGMyClassDetailContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 套餐下的直播课，分页
 */
public class TGMyClassDetailPresenter {
    private TGMyClassDetailContract.IMyClassDetailView view;
    private String packageId;

    public TGMyClassDetailPresenter(TGMyClassDetailContract.IMyClassDetailView view, String packageId) {
        this.view = view;
        this.packageId = packageId;
    }

    public void getMyClassDetailData(String pageIndex, String type) {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().getMyClassDetail(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(),
                packageId, pageIndex, type), new TGOnHttpCallBack<MyClassDetailBean>() {
            @Override
            public void onSuccessful(MyClassDetailBean data) {
                view.hideProgress();
                if ("004".equals(data.getMsgCode())) {
                    view.exitLogin(data.getErrMsg());
                } else if ("001".equals(data.getMsgCode()) || "002".equals(data.getMsgCode())) {
                    view.showMyClassDetailData(data);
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
