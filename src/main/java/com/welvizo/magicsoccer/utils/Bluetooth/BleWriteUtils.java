/*
 * Sends one JSON command as UTF-8 bytes to a sensor's RX characteristic through the app's shared
 * Bluetooth client.
 */
package com.welvizo.magicsoccer.utils.Bluetooth;

import android.util.Log;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.welvizo.magicsoccer.AppApplication;

import java.nio.charset.StandardCharsets;

/**
 * 向左/右脚传感器写一条 JSON 指令,回复从 TX 特征的通知返回(BleNotifyService)
 */
public class BleWriteUtils {
    private static final String TAG = "BleWriteUtils";

    public static void writeBle(final String mac, final String json) {
        AppApplication.instance.getBluetoothClient().write(mac, BluetoothUUID.RX_SERVICE_UUID, BluetoothUUID.RX_CHAR_UUID,
                json.getBytes(StandardCharsets.UTF_8), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        Log.i(TAG, "writeBle: " + mac + " " + json + " code:" + code);
                    }
                });
    }
}
