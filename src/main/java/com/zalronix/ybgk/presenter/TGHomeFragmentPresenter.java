/*
 * Loads the home screen's banner list, the banner data for a given type, and the class that is
 * live now. Each request goes through send(), which wraps it in the view's progress indicator and
 * decides on msgCode whether the result or an error message reaches the view. The three calls do
 * not depend on each other and can be made in any order.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.AppBannerDataResult;
import com.zalronix.ybgk.been.AppBannerResult;
import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.been.LiveNowResult;
import com.zalronix.ybgk.contract.TGHomeFragmentContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;

import rx.Observable;
import rx.functions.Action1;

/**
 * 首页：免费课程、轮播图和大V直播
 */
public class TGHomeFragmentPresenter {
    private TGHomeFragmentContract.IHomeFragmentView view;

    public TGHomeFragmentPresenter(TGHomeFragmentContract.IHomeFragmentView view) {
        this.view = view;
    }

    public void getAppBanner() {
        send(TGRequest.getInstance().getTgApi().getAppBanner(), new Action1<AppBannerResult>() {
            @Override
            public void call(AppBannerResult result) {
                view.showAppBanner(result);
            }
        });
    }

    public void getAppBannerData(String type) {
        send(TGRequest.getInstance().getTgApi().getAppBannerData(type), new Action1<AppBannerDataResult>() {
            @Override
            public void call(AppBannerDataResult result) {
                view.showAppBannerData(result);
            }
        });
    }

    /**
     * userId is sent as an int without an authKey.
     */
    public void getLiveNowClass(int userId) {
        send(TGRequest.getInstance().getTgApi().getLiveNowClass(userId), new Action1<LiveNowResult>() {
            @Override
            public void call(LiveNowResult result) {
                view.showLiveNowClass(result);
            }
        });
    }

    /**
     * Like TGDataPresenter.load but without its "004" branch: that code is shown as text through
     * showInfo and does not call exitLogin. "001" and "002" both reach onResult.
     */
    private <T extends BaseBean> void send(Observable<T> request, final Action1<T> onResult) {
        view.showProgress();
        TGDataPresenter.request(request, new TGOnHttpCallBack<T>() {
            @Override
            public void onSuccessful(T data) {
                view.hideProgress();
                if ("001".equals(data.getMsgCode()) || "002".equals(data.getMsgCode())) {
                    onResult.call(data);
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
