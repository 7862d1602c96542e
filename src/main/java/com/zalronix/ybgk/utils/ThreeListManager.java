/*
 * Flattens a report's nested chapter groups into a list in pre-order: each group is followed by
 * its children, with level 0 at the top and one more per nesting step. For example, chapter A
 * holding section A1 gives A at level 0 and then A1 at level 1.
 */
package com.zalronix.ybgk.utils;

import com.zalronix.ybgk.been.ReportItemData;
import com.zalronix.ybgk.been.TestReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把报告的章节树按深度优先展开成列表
 */
public class ThreeListManager {
    private static final ThreeListManager INSTANCE = new ThreeListManager();

    public static ThreeListManager getSingleton() {
        return INSTANCE;
    }

    public List<ReportItemData> changeTestReportDate(List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> groups) {
        List<ReportItemData> result = new ArrayList<>();
        addGroups(result, groups, 0);
        return result;
    }

    private void addGroups(List<ReportItemData> result, List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> groups, int level) {
        // A null child list ends that branch and an empty one adds nothing; recursion depth equals
        // the nesting depth.
        if (groups == null) {
            return;
        }
        for (TestReportBean.InfoBean.LstTSpecialExamGroupBean group : groups) {
            result.add(new ReportItemData(group.Name, level, group.TotalNum, group.RightNum));
            addGroups(result, group.LstChild, level + 1);
        }
    }
}
