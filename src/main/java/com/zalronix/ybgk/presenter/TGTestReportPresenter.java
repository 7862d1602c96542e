/*
 * Fetches a test report and shows it. Three public entry points differ only in the type string
 * "special", "paper" or "mock" sent to the server. The private getReport shows progress, runs the
 * request through TGDataPresenter.request and hides progress in both callbacks. Code "004" leads
 * to exitLogin, "001" passes only the info part to showReport, and any other code shows the
 * server's error message; a transport failure shows the failure text.
 */
package com.zalronix.ybgk.presenter;

import com.zalronix.ybgk.been.TestReportBean;
import com.zalronix.ybgk.contract.TGTestReportContract;
import com.zalronix.ybgk.http.TGOnHttpCallBack;
import com.zalronix.ybgk.http.TGRequest;
import com.zalronix.ybgk.utils.TGConfig;

/**
 * 专项、试卷(模拟/历年)和模考报告
 */
public class TGTestReportPresenter {
    private TGTestReportContract.ITestReportView view;

    public TGTestReportPresenter(TGTestReportContract.ITestReportView view) {
        this.view = view;
    }

    public void getSpecialReport(String reportId) {
        getReport(reportId, "special");
    }

    /**
     * The one-argument overload always asks for type "paper"; special and mock reports need their
     * own methods.
     */
    public void getReport(String reportId) {
        getReport(reportId, "paper");
    }

    public void getMockReport(String reportId) {
        getReport(reportId, "mock");
    }

    private void getReport(String reportId, String type) {
        view.showProgress();
        TGDataPresenter.request(TGRequest.getInstance().getTgApi().getReport(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), reportId, type),
                new TGOnHttpCallBack<TestReportBean>() {
                    @Override
                    public void onSuccessful(TestReportBean data) {
                        view.hideProgress();
                        if ("004".equals(data.getMsgCode())) {
                            view.exitLogin(data.getErrMsg());
                        } else if ("001".equals(data.getMsgCode())) {
                            view.showReport(data.getInfo());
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
