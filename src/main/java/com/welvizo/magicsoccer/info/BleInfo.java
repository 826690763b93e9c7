/*
 * Two groups of public static strings for the paired left and right foot devices. The first group
 * are short names whose values match their field names, except device_wifi_url, whose value is
 * device_ble_url. The second group are action-style strings prefixed with com.welvizo.magicsoccer,
 * mostly in left/right pairs, and connect_success is one of them even though its value ends in
 * ble_success. Every value in the class is distinct, so a comparison against one string never
 * matches another field. The fields are static but not final, so they are not compile-time
 * constants and cannot be used as switch case labels.
 */
package com.welvizo.magicsoccer.info;

import com.braravex.common.base.BaseSharePreference;

public class BleInfo extends BaseSharePreference {
    /****************************** 蓝牙相关信息**************************************/
    public static String left_ble_mac = "left_ble_mac";
    /**
     * These plain names have no package prefix, unlike the action strings further down, so the two
     * groups cannot collide.
     */
    public static String left_ble_name = "left_ble_name";
    public static String right_ble_mac = "right_ble_mac";
    public static String right_ble_name = "right_ble_name";
    /**
     * device_sn, device_id and device_pin have no left or right variant, unlike the mac, name,
     * version and energy entries around them.
     */
    public static String device_sn = "device_sn";
    public static String device_id = "device_id";
    public static String device_pin = "device_pin";
    public static String left_versions = "left_versions";
    public static String right_versions = "right_versions";
    public static String service_versions = "service_versions";
    public static String left_energy = "left_energy";
    public static String right_energy = "right_energy";
    public static String device_url = "device_url";
    /**
     * The value is device_ble_url, not device_wifi_url, so any lookup by text must use
     * device_ble_url.
     */
    public static String device_wifi_url = "device_ble_url";
    public static String service_must_grade = "service_must_grade";
    public static String left_wifi_num = "left_wifi_num";
    public static String right_wifi_num = "right_wifi_num";
    public static String left_match_num = "left_match_num";
    public static String right_match_num = "right_match_num";
    /****************************** 服务器发送广播**************************************/
    public static String connect_success = "com.welvizo.magicsoccer.ble_success";//连接成功
    /**
     * Has no left or right variant; the per-foot connection failures are left_connect_fail and
     * right_connect_fail below.
     */
    public static String connect_fail = "com.welvizo.magicsoccer.connect_fail";//自动或扫描连接失败
    public static String left_connect_success = "com.welvizo.magicsoccer.left_connect_success";//左连接成功
    public static String right_connect_success = "com.welvizo.magicsoccer.right_connect_success";//右连接成功

    public static String left_unlock_success = "com.welvizo.magicsoccer.left_unlock_success";//左解锁成功
    public static String right_unlock_success = "com.welvizo.magicsoccer.right_unlock_success";//右解锁成功

    public static String left_connect_fail = "com.welvizo.magicsoccer.left_connect_fail";//左连接失败
    public static String right_connect_fail = "com.welvizo.magicsoccer.right_connect_fail";//右连接失败


    /**
     * Only the left foot has GPS; both feet have the WIFI-transfer action.
     */
    public static String left_open_gps = "com.welvizo.magicsoccer.left_open_gps";//左开启GPS传输(true)
    public static String left_open_wifi = "com.welvizo.magicsoccer.left_open_wifi";//左开启WIFI传输
    public static String right_open_wifi = "com.welvizo.magicsoccer.right_open_wifi";//右开启WIFI传输


    /**
     * Starting has both success and fail actions per foot, while pause, recovery and stop further
     * down define only success actions.
     */
    public static String left_start_success = "com.welvizo.magicsoccer.left_start_success";//左开启比赛成功
    public static String right_start_success = "com.welvizo.magicsoccer.right_start_success";//右开启比赛成功

    public static String left_start_fail = "com.welvizo.magicsoccer.left_start_fail";//左开启比赛失败
    public static String right_start_fail = "com.welvizo.magicsoccer.right_start_fail";//右开启比赛失败

    public static String left_pause_success = "com.welvizo.magicsoccer.left_pause_success";//启动暂停成功
    public static String right_pause_success = "com.welvizo.magicsoccer.right_pause_success";//启动暂停成功

    public static String left_recovery_success = "com.welvizo.magicsoccer.left_recovery_success";//恢复比赛成功
    public static String right_recovery_success = "com.welvizo.magicsoccer.right_recovery_success";//恢复比赛成功

    public static String left_stop_success = "com.welvizo.magicsoccer.left_stop_success";//停止比赛成功
    public static String right_stop_success = "com.welvizo.magicsoccer.right_stop_success";//停止比赛成功

    /**
     * Has no right-foot partner, in line with left_open_gps, because only the left foot has GPS.
     */
    public static String left_search_satellite = "com.welvizo.magicsoccer.left_search_satellite";//开始搜星

    public static String left_get_one_gps = "com.welvizo.magicsoccer.left_get_one_gps";//在开始搜星界面  获取到一次gps信号  跳到聊球页面
    public static String left_action_energy = "com.welvizo.magicsoccer.left_action_energy";//获取左脚电量
    public static String right_action_energy = "com.welvizo.magicsoccer.right_action_energy";//获取右脚电量

    public static String left_enter_dfu = "com.welvizo.magicsoccer.left_enter_dfu";//左脚变成dfu
    public static String right_enter_dfu = "com.welvizo.magicsoccer.right_enter_dfu";//右脚变成dfu

    public static String left_action_version = "com.welvizo.magicsoccer.left_action_version";//获取左脚版本号
    public static String right_action_version = "com.welvizo.magicsoccer.right_action_version";//获取右脚版本号

    /**
     * Also has no right-foot variant, like the other GPS entries.
     */
    public static String left_gps_mgaon = "com.welvizo.magicsoccer.left_gps_mgaon";//gps真机通讯断开

    public static String left_set_wifi = "com.welvizo.magicsoccer.left_set_wifi";//开启了wifi
    public static String right_set_wifi = "com.welvizo.magicsoccer.right_set_wifi";//开启了wifi
    /**
     * The failure action for setting wifi is separate from left_set_wifi, so success and failure
     * can be told apart.
     */
    public static String left_set_wifi_fail = "com.welvizo.magicsoccer.left_set_wifi_fail";//开启了wifi   但是wifi不好  wifi名字密码错误
    public static String right_set_wifi_fail = "com.welvizo.magicsoccer.right_set_wifi_fail";//开启了wifi   但是wifi不好   wifi名字密码错误

    /**
     * The field name ends in delet, but the value ends in delete_wifi, so text searches must use
     * delete.
     */
    public static String left_delet_wifi = "com.welvizo.magicsoccer.left_delete_wifi";//删除wifi
    public static String right_delet_wifi = "com.welvizo.magicsoccer.right_delete_wifi";//删除wifi

    public static String left_get_wifi = "com.welvizo.magicsoccer.left_get_wifi";//get wifi
    public static String right_get_wifi = "com.welvizo.magicsoccer.right_get_wifi";//get wifi

    /**
     * The left and right foot each have their own match state string, so each foot reports its
     * state on a separate action.
     */
    public static String left_match_state = "com.welvizo.magicsoccer.left_match_state";//比赛状态 无比赛 开始比赛 暂停比赛
    public static String right_match_state = "com.welvizo.magicsoccer.right_match_state";//比赛状态 无比赛 开始比赛 暂停比赛
    public static String left_query_data = "com.welvizo.magicsoccer.left_query_data";//是否需要查询 脚的数据
    public static String right_query_data = "com.welvizo.magicsoccer.right_query_data";//是否需要查询 脚的数据
    public static String left_device_state = "com.welvizo.magicsoccer.left_device_state";//查询两只脚的状态信息
    public static String right_device_state = "com.welvizo.magicsoccer.right_device_state";//查询两只脚的状态信息
    public static String left_wifi_state = "com.welvizo.magicsoccer.left_wifi_state";//查询wifi状态  不存在wifi信息  提示设置wifi
    public static String right_wifi_state = "com.welvizo.magicsoccer.right_wifi_state";//查询wifi状态  不存在wifi信息  提示设置wifi

}
