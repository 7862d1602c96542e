/*
 * Declares the analysis view callbacks; the data arrives as the unwrapped question list rather
 * than the whole TiKuJiXiBean, and collecting reports no payload.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.TiKuJiXiBean;

import java.util.List;

/**
 * 试题解析和收藏
 */
public interface TGMockExplainContract {
    interface IMockExplainView {
        void exitLogin(String message);

        void showProgress();

        void hideProgress();

        void showMockExplainData(List<TiKuJiXiBean.ListContainerBean> list);

        void showAddCollect();
    }
}
