/*
 * Returns the sign-up or submit result: the new MockState and a ReportId string, the same type
 * that UserAnswer sends back.
 */
package com.zalronix.ybgk.been;

/**
 * 模考报名(或交卷)结果
 */
public class MockSingUpResult extends BaseBean {
    public InfoBean Info;

    public InfoBean getInfo() { return Info; }

    public static class InfoBean {
        public int MockState;
        public String ReportId;

        public int getMockState() { return MockState; }
        public String getReportId() { return ReportId; }
    }
}
