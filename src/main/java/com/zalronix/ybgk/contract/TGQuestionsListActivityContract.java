/*
 * Adds a refresh callback carrying a StudyRecordBean to the shared IBaseView callbacks.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.StudyRecordBean;

/**
 * 学习记录
 */
public interface TGQuestionsListActivityContract {
    interface IQuestionsListView extends TGDataContract.IBaseView {
        void showRecordRefreshList(StudyRecordBean result);
    }
}
