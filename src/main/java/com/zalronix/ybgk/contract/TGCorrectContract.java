/*
 * Declares the error-report view callbacks; showInfo and showError pass no message.
 */
package com.zalronix.ybgk.contract;

/**
 * 题目纠错
 */
public interface TGCorrectContract {
    interface IContrectView {
        void showProgress();

        void hideProgress();

        void showInfo();

        void showError();
    }
}
