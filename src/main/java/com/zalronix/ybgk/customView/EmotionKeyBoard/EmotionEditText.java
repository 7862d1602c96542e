/*
 * Declares an AppCompatEditText subclass for emoji input; its two constructors only forward to the
 * parent, so it behaves as a plain edit text.
 */
package com.zalronix.ybgk.customView.EmotionKeyBoard;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 表情输入框
 */
public class EmotionEditText extends AppCompatEditText {

    public EmotionEditText(Context context) {
        super(context);
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
