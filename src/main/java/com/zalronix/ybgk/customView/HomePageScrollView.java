/*
 * Declares a ScrollView subclass for the home page whose three constructors only forward to
 * ScrollView, so it adds no behaviour of its own.
 */
package com.zalronix.ybgk.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页滚动容器
 */
public class HomePageScrollView extends ScrollView {

    public HomePageScrollView(Context context) {
        super(context);
    }

    public HomePageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
