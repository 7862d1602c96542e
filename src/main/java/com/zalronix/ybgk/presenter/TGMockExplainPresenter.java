/*
 * Fetches the question explanations of a report, either the wrong answers or all of them, and
 * toggles a question's favourite state. Both public fetch methods call getExplain, differing only
 * in the all flag 0 or 1. A "004" response triggers exitLogin, and a non-empty question list is
 * passed to the view. addCollect shows no progress and reports only "001" success; failures reach
 * the view only as a hidden progress indicator.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.BaseBean;
import com.zalronix.ybgk.been.TiKuJiXiBean;
import com.zalronix.ybgk.contract.TGMockExplainContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 报告的试题解析(错题或全部)和收藏
 */
public class TGMockExplainPresenter {
    private TGMockExplainContract.IMockExplainView view;

    public TGMockExplainPresenter(TGMockExplainContract.IMockExplainView view) {
        this.view = view;
    }

    public void getMockExplainData(String reportId) {
        // Sends all=0, while getMockAllExplainData sends 1; these are the only two values passed
        // here.
        getExplain(reportId, 0);
    }

    public void getMockAllExplainData(String reportId) {
        getExplain(reportId, 1);
    }

    private void getExplain(String reportId, int all) {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().getExplain(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), reportId, all),
                new TGOnHttpCallBack<TiKuJiXiBean>() {
                    @Override
                    public void onSuccessful(TiKuJiXiBean data) {
                        view.hideProgress();
                        // "004" wins over any data in the response; for other codes an empty or
                        // null list produces no view call at all, so no message is shown either.
                        if ("004".equals(data.getMsgCode())) {
                            view.exitLogin(data.getErrMsg());
                        } else if (data.getListContainer() != null && data.getListContainer().size() > 0) {
                            // 没有题目时不刷新页面
                            view.showMockExplainData(data.getListContainer());
                        }
                    }

                    @Override
                    public void onFaild(String error) {
                        view.hideProgress();
                    }
                });
    }

    /**
     * 已收藏的再调用即取消收藏
     */
    public void addCollect(String paperId, String sbjId) {
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().addCollect(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), paperId, sbjId),
                new TGOnHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean data) {
                        if ("004".equals(data.getMsgCode())) {
                            view.exitLogin(data.getErrMsg());
                        } else if ("001".equals(data.getMsgCode())) {
                            view.showAddCollect();
                        }
                    }

                    @Override
                    public void onFaild(String error) {
                    }
                });
    }
}
