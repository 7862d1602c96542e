package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.StudyRecordBean;
import com.zalronix.ybgk.contract.TGQuestionsListActivityContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 学习记录，分页
 */
public class TGQuestionsListActivityPresenter {
    private TGQuestionsListActivityContract.IQuestionsListView view;

    public TGQuestionsListActivityPresenter(TGQuestionsListActivityContract.IQuestionsListView view) {
        this.view = view;
    }

    public void getRecordRefreshData(int pageSize, int pageIndex, int type) {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().getRecord(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(),
                pageSize, pageIndex, type), new TGOnHttpCallBack<StudyRecordBean>() {
            @Override
            public void onSuccessful(StudyRecordBean data) {
                view.hideProgress();
                if ("004".equals(data.getMsgCode())) {
                    view.exitLogin(data.getErrMsg());
                } else if ("001".equals(data.getMsgCode()) || "002".equals(data.getMsgCode())) {
                    view.showRecordRefreshList(data);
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
