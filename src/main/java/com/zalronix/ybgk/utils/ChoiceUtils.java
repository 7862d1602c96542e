/*
 * Converts between a zero-based option index and its letter: getChoice(2) is "C", and
 * getChoicePosition(" c") trims and upper-cases to give 2.
 */
package com.zalronix.ybgk.utils;

/**
 * 选项位置与字母互换：0 -> "A"
 */
public class ChoiceUtils {

    public static String getChoice(int position) {
        return String.valueOf((char) ('A' + position));
    }

    public static int getChoicePosition(String answer) {
        return Character.toUpperCase(answer.trim().charAt(0)) - 'A';
    }
}
