/*
 * Four public static string names for app-level settings; each value equals its field name,
 * including the spelling uoload_Progress.
 */
package com.welvizo.magicsoccer.info;

import com.braravex.common.base.BaseSharePreference;

public class AppInfo extends BaseSharePreference {
    //上传数据进度
    public static String uoload_Progress = "uoload_Progress";
    //搜星时间
    public static String needTime="needTime";
    //是否提示搜星应该走出室外
    public static String is_hint_search_satellite="is_hint_search_satellite";
    //未匹配确认按钮是否提示
    public static String is_hint_affirm="is_hint_affirm";

}
