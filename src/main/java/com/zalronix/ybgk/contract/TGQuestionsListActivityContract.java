package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.StudyRecordBean;

/**
 * 学习记录
 */
public interface TGQuestionsListActivityContract {
    interface IQuestionsListView {
        void showProgress();

        void hideProgress();

        void showRecordRefreshList(StudyRecordBean o);

        void showInfo(String msg);

        void exitLogin(String msg);
    }
}
