/*
 * Stand-in for the realsil SDK's FileUtils, which is not served here: the file-name suffix that
 * BinFactory checks.
 */
package com.realsil.sdk.core.utility;

public class FileUtils {
    /** The part of the path after the last '.' of its file name, or "" when there is none. */
    public static String getSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
    }
}
