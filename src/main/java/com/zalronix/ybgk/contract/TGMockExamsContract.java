/*
 * Declares the mock-exam view callbacks: progress, the sign-up result, the loaded exam info, an
 * exit message and an error notice without text.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.MockBean;
import com.zalronix.ybgk.been.MockSingUpResult;

/**
 * 模考
 */
public interface TGMockExamsContract {
    interface IMockExamsView {
        void showProgress();

        void hideProgress();

        void showSignUp(MockSingUpResult msr);

        void showExit(String msg);

        void showMockData(MockBean bean);

        void showErrorInfo();
    }
}
