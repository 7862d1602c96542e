/*
 * Declares the view callbacks for asking a question: progress control, an error message, and
 * separate results for submitting the question and uploading files.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.SumbmitProblemResult;
import com.zalronix.ybgk.been.UploadFilesBean;

/**
 * 提问
 */
public interface ProblemAskContract {
    interface IProblemAskView {
        void showProgress();

        void hideProgress();

        void onError(String msg);

        void showSumbmitProblem(SumbmitProblemResult result);

        void showUploadFiles(UploadFilesBean result);
    }
}
