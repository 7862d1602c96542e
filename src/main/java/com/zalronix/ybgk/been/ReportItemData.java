/*
 * Mirrors the Name, TotalNum and RightNum of a TestReportBean chapter node and adds Level, so the
 * nested tree can be shown as flat rows.
 */
package com.zalronix.ybgk.been;

/**
 * 报告章节树展开后的一行，Level 从 0 开始
 */
public class ReportItemData {
    public String Name;
    public int Level;
    public int TotalNum;
    public int RightNum;

    public ReportItemData(String name, int level, int totalNum, int rightNum) {
        Name = name;
        Level = level;
        TotalNum = totalNum;
        RightNum = rightNum;
    }
}
