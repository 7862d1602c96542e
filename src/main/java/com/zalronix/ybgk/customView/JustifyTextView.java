/*
 * Declares an AppCompatTextView subclass for question text; both constructors forward unchanged,
 * so it renders like a normal text view.
 */
package com.zalronix.ybgk.customView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 题干文字
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
