/*
 * Declares the callbacks a question-detail screen implements: progress, error text and the loaded
 * thread.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.ProblemDetailBean;

/**
 * 问题详情
 */
public interface ProblemDetailContract {
    interface IProblemDetailView {
        void showProgress();

        void hideProgress();

        void onError(String msg);

        void showProblemDetail(ProblemDetailBean result);
    }
}
