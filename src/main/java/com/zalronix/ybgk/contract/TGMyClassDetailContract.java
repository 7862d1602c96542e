package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.MyClassDetailBean;

/**
 * 套餐下的直播课
 */
public interface TGMyClassDetailContract {
    interface IMyClassDetailView {
        void showMyClassDetailData(MyClassDetailBean myClassDetailBean);

        void showInfo(String title);

        void showProgress();

        void hideProgress();

        void exitLogin(String message);
    }
}
