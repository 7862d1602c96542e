/*
 * Holds a banner response: a list of entries, each with an image, a link type, a target, a share
 * flag and an activity id, available through public fields and plain getters.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 轮播图。LinkType: 0 活动页, 1 题库, 2 开班信息, 4 购买页, 5 模考
 */
public class AppBannerDataResult extends BaseBean {
    public List<InfoBean> Info;

    public List<InfoBean> getInfo() { return Info; }

    public static class InfoBean {
        public String NewImage;
        /**
         * The code decides where a tap on the banner leads, using the values listed in the class
         * comment.
         */
        public int LinkType;
        public String NewSrc;
        public String IsShare;
        public int ActivityId;

        public String getNewImage() { return NewImage; }
        public int getLinkType() { return LinkType; }
        public String getNewSrc() { return NewSrc; }
        public String getIsShare() { return IsShare; }
        public int getActivityId() { return ActivityId; }
    }
}
