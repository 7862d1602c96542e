/*
 * Models the mock-exam response: BaseBean status, then one InfoBean holding the enrollment flag,
 * the exam state, labelled time text, an image, a current-time value and a list of messages. Each
 * message describes one paper with its title, notes, id, enrollment count and package.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 模考信息。Enroll: 0 未报名, 1 已报名; MockState: 1 未开考, 2 考试中, 3 作答中, 4 已交卷或已结束
 */
public class MockBean extends BaseBean {
    public InfoBean Info;

    public InfoBean getInfo() { return Info; }

    public static class InfoBean {
        public List<MockMessageBean> MockMessage;
        public String StrTimeTitle;
        public String StrTime;
        public String ImgUrl;
        public int Enroll;
        public int MockState;
        public int NowTime;

        public List<MockMessageBean> getMockMessage() { return MockMessage; }
        public String getStrTimeTitle() { return StrTimeTitle; }
        public String getStrTime() { return StrTime; }
        public String getImgUrl() { return ImgUrl; }
        public int getEnroll() { return Enroll; }
        public int getMockState() { return MockState; }
        public int getNowTime() { return NowTime; }

        public static class MockMessageBean {
            public String ExamTitle;
            public String ExaminationNotes;
            /**
             * Numeric paper id, the same int type that UserAnswer and TiKuJiXiBean use for
             * PaperId, so the values can be matched directly.
             */
            public int PaperId;
            public int EnrolmentNum;
            /**
             * The package id is kept as a string even though PaperId beside it is an int.
             */
            public String PackageIdStr;
            public String PackageTitle;

            public String getExamTitle() { return ExamTitle; }
            public String getExaminationNotes() { return ExaminationNotes; }
            public int getPaperId() { return PaperId; }
            public int getEnrolmentNum() { return EnrolmentNum; }
            public String getPackageIdStr() { return PackageIdStr; }
            public String getPackageTitle() { return PackageTitle; }
        }
    }
}
