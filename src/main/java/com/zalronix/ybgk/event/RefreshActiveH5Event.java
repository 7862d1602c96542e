/*
 * Event object carrying one flag that tells receivers whether to refresh.
 */
package com.zalronix.ybgk.event;

/**
 * 登录后刷新活动网页的事件
 */
public class RefreshActiveH5Event {
    public boolean isRefresh;

    public RefreshActiveH5Event(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
