package com.welvizo.magicsoccer.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则提取.
 */
public class RegexUtil {

    /** First capture group of the first match of regex in text, or "" when none. */
    public static String getSubUtilSimple(String text, String regex) {
        // The regex needs at least one capture group, otherwise group(1) throws
        // IndexOutOfBoundsException.
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
}
