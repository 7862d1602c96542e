/*
 * Models the test report response as a list of InfoBean. Each InfoBean holds the paper id, time
 * used, title, right count and correct rate, plus per-question results, a chapter tree and
 * analysis lines. The chapter tree nests LstTSpecialExamGroupBean nodes through LstChild.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 测试报告
 */
public class TestReportBean extends BaseBean {
    public List<InfoBean> Info;

    public List<InfoBean> getInfo() { return Info; }

    public static class InfoBean {
        public int PaperID;
        public String TotalUseTime;
        public String Title;
        public int RightNum;
        /**
         * An int here, unlike the String CorrectRate in TiKuKaoShiBean.
         */
        public int CorrectRate;
        public List<LstTExamSubjectsBean> LstTExamSubjects;
        public List<LstTSpecialExamGroupBean> LstTSpecialExamGroup;
        public List<String> LstAnalysis;

        public int getPaperID() { return PaperID; }
        public String getTotalUseTime() { return TotalUseTime; }
        public String getTitle() { return Title; }
        public int getRightNum() { return RightNum; }
        public int getCorrectRate() { return CorrectRate; }
        public List<LstTExamSubjectsBean> getLstTExamSubjects() { return LstTExamSubjects; }
        public List<LstTSpecialExamGroupBean> getLstTSpecialExamGroup() { return LstTSpecialExamGroup; }
        public List<String> getLstAnalysis() { return LstAnalysis; }

        public static class LstTExamSubjectsBean {
            public String DefineNO;
            public int JudgeResult;//0 未答, 1 正确, 2 错误

            public String getDefineNO() { return DefineNO; }
            public int getJudgeResult() { return JudgeResult; }
        }

        /**
         * 章节(最多三级)，LstChild 为下一级
         */
        public static class LstTSpecialExamGroupBean {
            public String Name;
            public int TotalNum;
            public int RightNum;
            /**
             * Any walk over this tree recurses through LstChild and must stop on a null or empty
             * list at the leaves.
             */
            public List<LstTSpecialExamGroupBean> LstChild;
        }
    }
}
