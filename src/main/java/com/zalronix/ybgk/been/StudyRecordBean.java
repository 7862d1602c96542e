/*
 * Holds a list of study or mock-exam records after the BaseBean status fields; each entry pairs a
 * paper name and a creation time with a ReportID string.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 学习记录(也用于我的模考)，ExtData 为总条数
 */
public class StudyRecordBean extends BaseBean {
    public List<ListContainerBean> ListContainer;
    /**
     * Kept as a String, so it must be parsed before any numeric use.
     */
    public String ExtData;

    public List<ListContainerBean> getListContainer() { return ListContainer; }
    public String getExtData() { return ExtData; }

    public static class ListContainerBean {
        public String PaperName;
        public String CreateTime;
        public String ReportID;

        public String getPaperName() { return PaperName; }
        public String getCreateTime() { return CreateTime; }
        public String getReportID() { return ReportID; }
    }
}
