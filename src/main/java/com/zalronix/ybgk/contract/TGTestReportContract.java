/*
 * Declares the report view callbacks; the report arrives as the unwrapped InfoBean list, alongside
 * progress, messages and logout.
 */
package com.zalronix.ybgk.contract;

import com.zalronix.ybgk.been.TestReportBean;

import java.util.List;

/**
 * 测试报告
 */
public interface TGTestReportContract {
    interface ITestReportView {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showReport(List<TestReportBean.InfoBean> lstExamList);

        void exitLogin(String msg);
    }
}
