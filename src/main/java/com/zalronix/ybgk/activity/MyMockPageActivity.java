/*
 * Lists the user's mock exams through BaseListActivity. request fetches the records, and rows
 * turns each one into "paper name  create time". A click opens TestReportActivity for that row's
 * ReportID, tagged "MOCK_REPORT".
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;

import com.zalronix.ybgk.base.BaseListActivity;
import com.zalronix.ybgk.been.StudyRecordBean;
import com.zalronix.ybgk.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 我的模考：点击一行打开该次模考的报告
 */
public class MyMockPageActivity extends BaseListActivity<StudyRecordBean> {

    @Override
    protected String getTitleText() {
        return "我的模考";
    }

    @Override
    protected Observable<StudyRecordBean> request() {
        return getTgApi().getMyMocks(TGConfig.getUserAuthKey(), TGConfig.getUserTableId(), 20, 1);
    }

    @Override
    protected List<String> rows(StudyRecordBean data) {
        List<String> rows = new ArrayList<>();
        // A null ListContainer gives an empty row list rather than a NullPointerException.
        if (data.ListContainer != null) {
            for (StudyRecordBean.ListContainerBean item : data.ListContainer) {
                rows.add(item.PaperName + "  " + item.CreateTime);
            }
        }
        return rows;
    }

    @Override
    protected void onRowClick(int position) {
        Intent intent = new Intent(this, TestReportActivity.class);
        // The position indexes mData.ListContainer directly. This works because rows were built
        // from that same list in the same order.
        intent.putExtra("reportID", mData.ListContainer.get(position).ReportID);
        intent.putExtra("tag", "MOCK_REPORT");
        startActivity(intent);
    }
}
