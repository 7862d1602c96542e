/*
 * Adds one callback to IBaseView for delivering a package's course list.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.MyClassDetailBean;

/**
 * 套餐下的直播课
 */
public interface TGMyClassDetailContract {
    interface IMyClassDetailView extends TGDataContract.IBaseView {
        void showMyClassDetailData(MyClassDetailBean myClassDetailBean);
    }
}
