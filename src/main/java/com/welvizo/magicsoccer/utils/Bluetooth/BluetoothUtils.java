/*
 * Checks that both saved sensor addresses are connected, and turns a byte array into a lowercase
 * hex string.
 */
package com.welvizo.magicsoccer.utils.Bluetooth;

import android.text.TextUtils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.info.BleInfo;

/**
 * 蓝牙工具:左右脚是否都已连接,字节转十六进制
 */
public class BluetoothUtils {

    /**
     * 左右两只脚(BleInfo 里保存的地址)都已连接
     */
    public static boolean isConnect() {
        String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
        String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
        // A missing or empty address gives false at once, before the client is asked.
        if (TextUtils.isEmpty(mac_l) || TextUtils.isEmpty(mac_r)) {
            return false;
        }
        BluetoothClient client = AppApplication.instance.getBluetoothClient();
        return client.getConnectStatus(mac_l) == Constants.STATUS_DEVICE_CONNECTED
                && client.getConnectStatus(mac_r) == Constants.STATUS_DEVICE_CONNECTED;
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes positive, so -1 prints as "ff" and {0x0a, -1}
            // gives "0aff"; an empty array gives an empty string.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
