/*
 * Requests one page of a class's live sessions using TGConfig's credentials and shows it through
 * the shared TGDataPresenter.load handling: progress around the call, exitLogin on "004",
 * showLivingData on "001" or "002", and showInfo otherwise.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.LiveClassDetailBean;
import com.zalronix.ybgk.contract.TGLiveClassDetailContract;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

import rx.functions.Action1;

/**
 * 班级的直播课，分页
 */
public class TGLiveClassDetailPresenter {
    private TGLiveClassDetailContract.ILiveClassDetailView view;

    public TGLiveClassDetailPresenter(TGLiveClassDetailContract.ILiveClassDetailView view) {
        this.view = view;
    }

    /**
     * pageIndex, classId and type are passed unchanged as query strings.
     */
    public void getLivingData(String pageIndex, String classId, String type) {
        TGDataPresenter.load(TGRequest.getInstance().getTgApi().getLivingData(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(),
                pageIndex, classId, type), view, new Action1<LiveClassDetailBean>() {
            @Override
            public void call(LiveClassDetailBean data) {
                view.showLivingData(data);
            }
        });
    }
}
