/*
 * Flags strings that contain anything besides Unicode letters and digits: "ab1" gives false, "a b"
 * and "a_b" give true, and null gives false.
 */
package com.zalronix.ybgk.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {
    private static final Pattern SPECIAL = Pattern.compile("[^\\p{L}\\p{N}]");

    /**
     * 含有字母、数字以外的字符（包括空格）时返回 true
     */
    public static boolean isSpecialChar(String str) {
        return str != null && SPECIAL.matcher(str).find();
    }
}
