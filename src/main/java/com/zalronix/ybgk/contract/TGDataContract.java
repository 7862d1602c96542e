/*
 * Groups shared view callbacks: IBaseView covers progress, messages and logout, and IDataView adds
 * one typed showData for each screen's payload.
 */
package com.zalronix.ybgk.contract;

/**
 * 加载服务器数据的页面(课程列表、我的模考、分类选择、错题、模考题目等)
 */
public interface TGDataContract {
    /**
     * 加载中、失败提示和登录失效的公共回调
     */
    interface IBaseView {
        void showProgress();

        void hideProgress();

        void showInfo(String msg);

        void exitLogin(String msg);
    }

    interface IDataView<T> extends IBaseView {
        void showData(T data);
    }
}
