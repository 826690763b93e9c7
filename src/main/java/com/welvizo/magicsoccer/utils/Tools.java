package com.welvizo.magicsoccer.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Misc helpers: time formatting, string chunking, version comparison.
 */
public class Tools {

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on. Example: 75 gives "01:15", 3700 gives
     * "01:01:40".
     */
    public static String secToTime(int time) {
        // Zero and negative input both give "00:00".
        if (time <= 0) {
            return "00:00";
        }
        // Example 3700: hour 1, then 100 % 60 leaves minute 1 and second 40.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour == 0) {
            return unitFormat(minute) + ":" + unitFormat(second);
        }
        // From 100 hours on, the hour field has three digits.
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    private static String unitFormat(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /**
     * Splits text into chunks of length characters; the last chunk holds the rest.
     */
    public static List<String> getStrList(String text, int length) {
        List<String> list = new ArrayList<>();
        // length must be positive, because 0 would never advance start. Empty text gives an empty
        // list. Example: "abcdefg" with 3 gives "abc", "def", "g".
        for (int start = 0; start < text.length(); start += length) {
            list.add(text.substring(start, Math.min(start + length, text.length())));
        }
        return list;
    }

    /**
     * True when serverVersion is newer than localVersion, comparing the dotted numeric parts in
     * order; a missing part counts as 0 ("1.2" equals "1.2.0").
     */
    public static boolean compareVersion(String serverVersion, String localVersion) {
        String[] server = serverVersion.split("\\.");
        String[] local = localVersion.split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            // Parts compare as numbers, so "1.10" is newer than "1.9". A non-numeric part throws
            // NumberFormatException.
            int s = i < server.length ? Integer.parseInt(server[i].trim()) : 0;
            int l = i < local.length ? Integer.parseInt(local[i].trim()) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }
}
