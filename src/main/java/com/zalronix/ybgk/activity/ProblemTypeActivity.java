/*
 * Picker for a question category. It lists each ProblemTypeName from the server. On a click it
 * returns that row's id and name as a RESULT_OK result, then finishes.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;

import com.zalronix.ybgk.base.BaseListActivity;
import com.zalronix.ybgk.been.ProblemTypeBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 提问时选择问题分类，选中后返回给 ProblemAskActivity
 */
public class ProblemTypeActivity extends BaseListActivity<ProblemTypeBean> {

    @Override
    protected String getTitleText() {
        return "选择问题分类";
    }

    @Override
    protected Observable<ProblemTypeBean> request() {
        return getTgApi().getProblemTypes();
    }

    @Override
    protected List<String> rows(ProblemTypeBean data) {
        List<String> rows = new ArrayList<>();
        if (data.Info != null) {
            for (ProblemTypeBean.InfoBean item : data.Info) {
                rows.add(item.ProblemTypeName);
            }
        }
        return rows;
    }

    @Override
    protected void onRowClick(int position) {
        // Rows were built from mData.Info in order, so the clicked position maps straight to the
        // matching item.
        ProblemTypeBean.InfoBean item = mData.Info.get(position);
        // The caller reads the extras "PROBLEMTYPE_ID" and "PROBLEMTYPE_NAME". Leaving with back
        // sets no result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent()
                .putExtra("PROBLEMTYPE_ID", item.ProblemTypeId)
                .putExtra("PROBLEMTYPE_NAME", item.ProblemTypeName));
        finish();
    }
}
