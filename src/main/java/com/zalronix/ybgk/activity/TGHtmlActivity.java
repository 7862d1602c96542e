/*
 * Supplies the course purchase page URL to ActivePageActivity, built from fixed constants plus the
 * "web_pid" and "web_uid" extras.
 */
package com.zalronix.ybgk.activity;

import com.zalronix.ybgk.http.TGConsts;

/**
 * 课程购买页：web_pid 对应的课程详情网页
 */
public class TGHtmlActivity extends ActivePageActivity {

    @Override
    protected String getUrl() {
        return TGConsts.WEB_PURCHASE_URL + TGConsts.PAY_COURSEDETAILS + getIntent().getStringExtra("web_pid")
                + "&uid=" + getIntent().getStringExtra("web_uid");
    }
}
