/*
 * Collects a user's answers for submission: a paper id, a report id and one LstTExamSubjectsBean
 * per question. Each entry is built from a question id and then filled with its paper id, reply
 * and judgement through setters.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 用户答案，交卷时整体提交
 */
public class UserAnswer {
    public int PaperId;
    public String ReportId;
    public List<LstTExamSubjectsBean> LstTExamSubjects;

    public UserAnswer(int paperId, String reportId, List<LstTExamSubjectsBean> lstTExamSubjects) {
        PaperId = paperId;
        ReportId = reportId;
        LstTExamSubjects = lstTExamSubjects;
    }

    public static class LstTExamSubjectsBean {
        public int SbjId;
        public int PaperId;
        public String ReplyAnswer;
        public int JudgeResult;//0 未答, 1 正确, 2 错误

        /**
         * Only SbjId is set here. PaperId and JudgeResult default to 0, which JudgeResult reads as
         * unanswered, and ReplyAnswer stays null until it is set.
         */
        public LstTExamSubjectsBean(int sbjId) {
            SbjId = sbjId;
        }

        public int getSbjId() { return SbjId; }
        public int getPaperId() { return PaperId; }
        public void setPaperId(int paperId) { PaperId = paperId; }
        public String getReplyAnswer() { return ReplyAnswer; }
        public void setReplyAnswer(String replyAnswer) { ReplyAnswer = replyAnswer; }
        public void setJudgeResult(int judgeResult) { JudgeResult = judgeResult; }
    }
}
