/*
 * Public static string names for user profile fields such as token, id, nickname, body measures,
 * team and friend count. Each value equals its field name, and the class extends
 * BaseSharePreference.
 */
package com.welvizo.magicsoccer.info;

import com.braravex.common.base.BaseSharePreference;

public class UserInfo extends BaseSharePreference {
    //token
    public static String user_token = "user_token";
    //id
    public static String user_id = "user_id";
    //头像
    public static String avatar = "avatar";
    //昵称
    public static String nickname = "nickname";
    //体重
    public static String weight = "weight";
    //信用
    public static String credit = "credit";
    //级别
    public static String grade = "grade";
    //年龄
    public static String age = "age";
    //身高
    public static String height = "height";
    //惯用脚
    public static String foot = "foot";
    //所属队伍
    public static String team = "team";
    //所在地区
    public static String location = "location";
    //好友个数
    public static String friend_num = "friend_num";
    //签名
    public static String user_sign = "user_sign";
}
