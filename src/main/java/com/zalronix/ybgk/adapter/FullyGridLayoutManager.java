/*
 * A GridLayoutManager that adds no behaviour of its own and only passes span count, orientation
 * and the reverse flag to the parent.
 */
package com.zalronix.ybgk.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 图片选择网格的布局管理器
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
