/*
 * Application subclass that sets up StyledDialog and one shared BluetoothClient at startup and
 * lazily builds a Qiniu UploadManager. It also turns connection changes of the two stored foot
 * devices into broadcasts. registerBleConnectListner reads the left and right MACs from BleInfo at
 * call time, so a registration covers only the addresses stored at that moment.
 */
package com.welvizo.magicsoccer;

import android.content.Intent;

import com.braravex.common.base.BaseApplication;
import com.hss01248.dialog.StyledDialog;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.welvizo.magicsoccer.info.BleInfo;

/**
 * 应用入口:全局实例、共用的蓝牙客户端和左右脚的连接状态监听
 */
public class AppApplication extends BaseApplication {
    public static AppApplication instance;
    private BluetoothClient bluetoothClient;
    private UploadManager uploadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        StyledDialog.init(this);
        bluetoothClient = new BluetoothClient(this);
    }

    public BluetoothClient getBluetoothClient() {
        return bluetoothClient;
    }

    /**
     * 七牛上传(头像)。设置了系统属性 upload.host(host:port)时上传到那里(http),否则按七牛默认的区域
     */
    public UploadManager getUploadManager() {
        // The manager is built once, on the first call. The system property is read only then, so
        // setting it later has no effect.
        if (uploadManager == null) {
            String host = System.getProperty("upload.host");
            // A single-host FixedZone with useHttps(false) sends uploads to that host over plain
            // http.
            uploadManager = host == null ? new UploadManager()
                    : new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).useHttps(false).build());
        }
        return uploadManager;
    }

    /**
     * 监听已绑定的左右脚的连接状态,连上或断开时发出 BleInfo 的广播
     */
    public void registerBleConnectListner() {
        bluetoothClient.registerConnectStatusListener(BleInfo.getStringMes(BleInfo.left_ble_mac), leftListener);
        bluetoothClient.registerConnectStatusListener(BleInfo.getStringMes(BleInfo.right_ble_mac), rightListener);
    }

    /**
     * Field initializers run during construction, before onCreate, so both listeners exist before
     * any registration. Any status other than STATUS_CONNECTED is broadcast as a failure.
     */
    private final BleConnectStatusListener leftListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            sendBroadcast(new Intent(status == Constants.STATUS_CONNECTED ? BleInfo.left_connect_success : BleInfo.left_connect_fail));
        }
    };

    private final BleConnectStatusListener rightListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            sendBroadcast(new Intent(status == Constants.STATUS_CONNECTED ? BleInfo.right_connect_success : BleInfo.right_connect_fail));
        }
    };
}
