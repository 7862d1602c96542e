package com.zalronix.ybgk.been;

/**
 * 录播和回放列表
 */
public class LuBoAndHuiFangListBean extends BaseBean {
}
