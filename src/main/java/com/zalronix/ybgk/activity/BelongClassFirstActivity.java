/*
 * Lists course directories from getDirectories as rows of directory names. When a row is tapped,
 * it returns that directory's three ids and its name to the caller with RESULT_OK and closes.
 * BaseListActivity drives the flow: it runs request, turns the bean into rows, and calls
 * onRowClick, which reads the loaded bean from mData.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;

import com.zalronix.ybgk.base.BaseListActivity;
import com.zalronix.ybgk.been.DirectoryBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 提问时选择所属课程，选中后把目录 id 和名称返回给 ProblemAskActivity
 */
public class BelongClassFirstActivity extends BaseListActivity<DirectoryBean> {

    @Override
    protected String getTitleText() {
        return "选择所属课程";
    }

    @Override
    protected Observable<DirectoryBean> request() {
        return getTgApi().getDirectories();
    }

    @Override
    protected List<String> rows(DirectoryBean data) {
        List<String> rows = new ArrayList<>();
        // A missing Info list gives an empty list of rows instead of failing.
        if (data.Info != null) {
            for (DirectoryBean.InfoBean item : data.Info) {
                rows.add(item.DirectoryName);
            }
        }
        return rows;
    }

    @Override
    protected void onRowClick(int position) {
        // The row position can index Info directly because rows adds the names in Info order.
        DirectoryBean.InfoBean item = mData.Info.get(position);
        setResult(RESULT_OK, new Intent()
                .putExtra("ONE_DIRECTORY_ID", item.OneDirectoryId)
                .putExtra("TWO_DIRECTORY_ID", item.TwoDirectoryId)
                .putExtra("THREE_DIRECTORY_ID", item.ThreeDirectoryId)
                .putExtra("DIRECTORY_NAME", item.DirectoryName));
        finish();
    }
}
