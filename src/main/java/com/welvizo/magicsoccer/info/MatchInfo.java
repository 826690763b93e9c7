/*
 * Public static string names for match status and match totals; each value equals its field name,
 * and the class extends BaseSharePreference.
 */
package com.welvizo.magicsoccer.info;

import com.braravex.common.base.BaseSharePreference;

public class MatchInfo extends BaseSharePreference{
    public static String isMatching = "isMatching";
    public static String hasUnUploadMatch = "hasUnUploadMatch";
    public static String matchId = "matchId";
    public static String isPauseMatching = "isPauseMatching";
    public static String matchStartTimeStamp = "matchStartTimeStamp";
    public static String lastResumeMatching = "lastResumeMatching";
    public static String lastMatingTime = "lastMatingTime";
    public static String calorie = "calorie";
    public static String runTime = "runTime";
    public static String runDistance = "runDistance";
    //未上传的比赛数据 是否被切割了
    public static String isUpMatchData = "isUpMatchData";
}
