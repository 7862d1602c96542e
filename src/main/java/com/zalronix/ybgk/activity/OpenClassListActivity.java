package com.zalronix.ybgk.activity;

import com.zalronix.ybgk.base.BaseListActivity;
import com.zalronix.ybgk.been.MyClassDetailBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 开班信息
 */
public class OpenClassListActivity extends BaseListActivity<MyClassDetailBean> {

    @Override
    protected String getTitleText() {
        return "开班信息";
    }

    @Override
    protected Observable<MyClassDetailBean> request() {
        return getTgApi().getOpenClassList(1);
    }

    @Override
    protected List<String> rows(MyClassDetailBean data) {
        List<String> rows = new ArrayList<>();
        if (data.ClassList != null) {
            for (MyClassDetailBean.ClassList item : data.ClassList) {
                rows.add(item.ClassName);
            }
        }
        return rows;
    }

    @Override
    protected void onRowClick(int position) {
    }
}
