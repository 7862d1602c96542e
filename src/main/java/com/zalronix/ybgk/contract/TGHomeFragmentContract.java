/*
 * Declares the home screen callbacks: one for each response type (banners, banner data and the
 * featured broadcast), plus progress and a text message.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.AppBannerDataResult;
import com.zalronix.ybgk.been.AppBannerResult;
import com.zalronix.ybgk.been.LiveNowResult;

/**
 * 首页
 */
public interface TGHomeFragmentContract {
    interface IHomeFragmentView {
        void showProgress();

        void hideProgress();

        void showAppBanner(AppBannerResult result);

        void showAppBannerData(AppBannerDataResult result);

        void showLiveNowClass(LiveNowResult result);

        void showInfo(String info);
    }
}
