package com.zalronix.ybgk.contract;

/**
 * 只加载一份数据并显示的页面(课程列表、我的模考、分类选择、错题、模考题目等)
 */
public interface TGDataContract {
    interface IDataView<T> {
        void showProgress();

        void hideProgress();

        void showData(T data);

        void showInfo(String msg);

        void exitLogin(String msg);
    }
}
