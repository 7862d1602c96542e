/*
 * Reuses FreeClassListActivity's list and row handling. Only the title is changed, and the request
 * is changed to fetch the open class list.
 */
package com.zalronix.ybgk.activity;

import com.zalronix.ybgk.been.MyClassDetailBean;

import rx.Observable;

/**
 * 开班信息：与免费课程列表相同，只是标题和接口不同
 */
public class OpenClassListActivity extends FreeClassListActivity {

    @Override
    protected String getTitleText() {
        return "开班信息";
    }

    @Override
    protected Observable<MyClassDetailBean> request() {
        return getTgApi().getOpenClassList(1);
    }
}
