/*
 * Carries the home-page banner response: the BaseBean status fields plus a list of banner entries,
 * each holding an id and a title.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 首页免费课程分类
 */
public class AppBannerResult extends BaseBean {
    public List<InfoBean> Info;

    public List<InfoBean> getInfo() { return Info; }

    public static class InfoBean {
        public String AppBannerId;
        public String Title;

        public String getAppBannerId() { return AppBannerId; }
        public String getTitle() { return Title; }
    }
}
