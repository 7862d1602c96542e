/*
 * Models question-analysis data: a list of questions, each with ids, a type, a chapter name, a
 * collect flag, content, options, the correct answer, the user's reply and an explanation.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 试题解析(模考题目也用此结构，此时没有答案和解析)
 */
public class TiKuJiXiBean extends BaseBean {
    public List<ListContainerBean> ListContainer;

    public List<ListContainerBean> getListContainer() { return ListContainer; }

    public static class ListContainerBean {
        public int SbjId;
        public int SbjType;
        public int PaperId;
        public String SpecialName;
        /**
         * IsCollect is a String, so compare it with the text "1"; a comparison with the int 1
         * never matches.
         */
        public String IsCollect;//"0" 未收藏, "1" 已收藏
        public String SbjContent;
        public List<String> LstSubjectOptions;
        public String RightAnswer;
        /**
         * Same String type as ReplyAnswer in UserAnswer.LstTExamSubjectsBean, so a reply can be
         * copied across directly.
         */
        public String ReplyAnswer;
        public String Explain;

        public int getSbjId() { return SbjId; }
        public int getSbjType() { return SbjType; }
        public int getPaperId() { return PaperId; }
        public String getSpecialName() { return SpecialName; }
        public String getIsCollect() { return IsCollect; }
        public String getSbjContent() { return SbjContent; }
        public List<String> getLstSubjectOptions() { return LstSubjectOptions; }
        public String getRightAnswer() { return RightAnswer; }
        public String getReplyAnswer() { return ReplyAnswer; }
        public String getExplain() { return Explain; }
    }
}
