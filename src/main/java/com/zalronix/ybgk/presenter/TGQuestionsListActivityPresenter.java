/*
 * Loads one page of study records for the stored user, given page size, page index and type. The
 * request goes through TGDataPresenter.load with the view and an action that hands the whole
 * StudyRecordBean to showRecordRefreshList; the caller picks which page by index.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.StudyRecordBean;
import com.zalronix.ybgk.contract.TGQuestionsListActivityContract;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

import rx.functions.Action1;

/**
 * 学习记录，分页
 */
public class TGQuestionsListActivityPresenter {
    private TGQuestionsListActivityContract.IQuestionsListView view;

    public TGQuestionsListActivityPresenter(TGQuestionsListActivityContract.IQuestionsListView view) {
        this.view = view;
    }

    public void getRecordRefreshData(int pageSize, int pageIndex, int type) {
        TGDataPresenter.load(TGRequest.getInstance().getTgApi().getRecord(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(),
                pageSize, pageIndex, type), view, new Action1<StudyRecordBean>() {
            @Override
            public void call(StudyRecordBean data) {
                view.showRecordRefreshList(data);
            }
        });
    }
}
