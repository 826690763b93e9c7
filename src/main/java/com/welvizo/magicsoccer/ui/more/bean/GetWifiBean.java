package com.welvizo.magicsoccer.ui.more.bean;

/**
 * <p>文件描述：Wi-Fi 列表（wifi/wifiList）的返回；没有调用方读取字段<p>
 */
public class GetWifiBean {
}
