/*
 * Returns true only for a non-null string with at least one character. Whitespace counts as
 * content.
 */
package com.braravex.common.commonutil;

/**
 * 字符串工具
 */
public class StrUtil {
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
