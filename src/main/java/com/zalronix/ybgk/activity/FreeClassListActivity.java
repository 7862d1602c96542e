/*
 * Lists the free classes of the category given by the "paras_appbannerid" extra, under the title
 * in "PARAS_TITLE". Tapping a class opens MyClassLiveActivity with that class's id and name.
 */
package com.zalronix.ybgk.activity;

import android.content.Intent;

import com.zalronix.ybgk.base.BaseListActivity;
import com.zalronix.ybgk.been.MyClassDetailBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 首页某一分类下的免费课程，点击一行打开该班的直播课
 */
public class FreeClassListActivity extends BaseListActivity<MyClassDetailBean> {

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("PARAS_TITLE");
    }

    @Override
    protected Observable<MyClassDetailBean> request() {
        return getTgApi().getFreeClassList(getIntent().getStringExtra("paras_appbannerid"), 1);
    }

    @Override
    protected List<String> rows(MyClassDetailBean data) {
        List<String> rows = new ArrayList<>();
        // A missing ClassList gives an empty list of rows.
        if (data.ClassList != null) {
            for (MyClassDetailBean.ClassList item : data.ClassList) {
                rows.add(item.ClassName);
            }
        }
        return rows;
    }

    @Override
    protected void onRowClick(int position) {
        // The position indexes ClassList directly because rows keeps the ClassList order.
        MyClassDetailBean.ClassList item = mData.ClassList.get(position);
        Intent intent = new Intent(this, MyClassLiveActivity.class);
        intent.putExtra("classid", item.ClassId);
        intent.putExtra("classname", item.ClassName);
        startActivity(intent);
    }
}
