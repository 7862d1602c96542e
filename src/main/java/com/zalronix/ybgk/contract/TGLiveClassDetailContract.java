package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.LiveClassDetailBean;
import com.zalronix.ybgk.been.LuBoAndHuiFangListBean;

/**
 * 班级的直播课
 */
public interface TGLiveClassDetailContract {
    interface ILiveClassDetailView {
        void showInfo(String title);

        void showProgress();

        void hideProgress();

        void exitLogin(String message);

        void showLivingData(LiveClassDetailBean liveClassDetailBean);

        void showHuiFangData(LuBoAndHuiFangListBean luBoAndHuiFangListBean);
    }
}
