package com.welvizo.magicsoccer.ui.more.bean;

/**
 * <p>文件描述：添加/修改 Wi-Fi（wifi/addWifi、wifi/editWifi）的返回；没有调用方读取字段<p>
 */
public class AddWifiBean {
}
