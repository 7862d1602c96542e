/*
 * Models wrong-question data as three nested lists: ListContainerBean holds LstTExamSubjectsBeanX
 * groups, and each group holds LstTExamSubjectsBean questions. Each question carries content,
 * options, the correct answer, time used, a correct rate, images and explanation texts.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 题库错题：试卷 - 大题(材料) - 小题
 */
public class TiKuKaoShiBean extends BaseBean {
    public List<ListContainerBean> ListContainer;

    public List<ListContainerBean> getListContainer() { return ListContainer; }

    public static class ListContainerBean {
        /**
         * The same field name appears one level down with a different element type; only the X
         * suffix tells the two classes apart.
         */
        public List<LstTExamSubjectsBeanX> LstTExamSubjects;

        public List<LstTExamSubjectsBeanX> getLstTExamSubjects() { return LstTExamSubjects; }

        public static class LstTExamSubjectsBeanX {
            /**
             * Reaching a single question takes three loops: ListContainer, then the outer
             * LstTExamSubjects, then this list.
             */
            public List<LstTExamSubjectsBean> LstTExamSubjects;

            public List<LstTExamSubjectsBean> getLstTExamSubjects() { return LstTExamSubjects; }

            public static class LstTExamSubjectsBean {
                public int SbjId;
                public String SbjContent;
                public List<String> LstSubjectOptions;
                public String RightAnswer;
                public int TimeUse;
                /**
                 * A String here, whereas TestReportBean's CorrectRate is an int, so parse it
                 * before any arithmetic.
                 */
                public String CorrectRate;
                public List<LstImgBeanX> LstImg;
                public List<LstExplainBean> LstExplain;

                public int getSbjId() { return SbjId; }
                public String getSbjContent() { return SbjContent; }
                public List<String> getLstSubjectOptions() { return LstSubjectOptions; }
                public String getRightAnswer() { return RightAnswer; }
                public int getTimeUse() { return TimeUse; }
                public String getCorrectRate() { return CorrectRate; }
                public List<LstImgBeanX> getLstImg() { return LstImg; }
                public List<LstExplainBean> getLstExplain() { return LstExplain; }

                public static class LstImgBeanX {
                    public String Src;

                    public String getSrc() { return Src; }
                }

                public static class LstExplainBean {
                    public String Content;
                }
            }
        }
    }
}
