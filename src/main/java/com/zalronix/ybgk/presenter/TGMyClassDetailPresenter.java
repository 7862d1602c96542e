/*
 * Loads one page of live classes in a package, with the package id fixed at construction and the
 * page index and type given per call. The request, the view and a success action go to
 * TGDataPresenter.load, which decides when the action runs; the action passes the whole bean to
 * showMyClassDetailData.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.MyClassDetailBean;
import com.zalronix.ybgk.contract.TGMyClassDetailContract;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

import rx.functions.Action1;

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
        TGDataPresenter.load(TGRequest.getInstance().getTgApi().getMyClassDetail(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(),
                packageId, pageIndex, type), view, new Action1<MyClassDetailBean>() {
            @Override
            public void call(MyClassDetailBean data) {
                view.showMyClassDetailData(data);
            }
        });
    }
}
