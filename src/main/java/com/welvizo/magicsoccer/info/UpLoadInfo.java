/*
 * Pairs of public static string names for upload counts, one pair per foot for each of sensor, GPS
 * and compass data. In each pair, the num name is the total and the count name is the current
 * number.
 */
package com.welvizo.magicsoccer.info;

import com.braravex.common.base.BaseSharePreference;

public class UpLoadInfo extends BaseSharePreference {
    //左传感数据 上传总数
    public static String left_sensor_num = "left_sensor_num";
    //左传感数据上传当前数
    public static String left_sensor_count = "left_sensor_count";
    //右传感数据 上传总数
    public static String right_sensor_num = "right_sensor_num";
    //右传感数据上传当前数
    public static String right_sensor_count = "right_sensor_count";
    //左GPS数据 上传总数
    public static String left_gps_num = "left_gps_num";
    //左GPS数据上传当前数
    public static String left_gps_count = "left_gps_count";
    //右GPS数据 上传总数
    public static String right_gps_num = "right_gps_num";
    //右GPS数据上传当前数
    public static String right_gps_count = "right_gps_count";
    //左compass数据 上传总数
    public static String left_compass_num = "left_compass_num";
    //左compass数据上传当前数
    public static String left_compass_count = "left_compass_count";
    //右compass数据 上传总数
    public static String right_compass_num = "right_compass_num";
    //右compass数据上传当前数
    public static String right_compass_count = "right_compass_count";
}
