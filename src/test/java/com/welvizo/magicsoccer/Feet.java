package com.welvizo.magicsoccer;

import android.app.Activity;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.service.BleNotifyService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The two foot sensors of user 1 (SN10001), bound, in range and connected as BleConnectDialog
 * leaves them, with BleNotifyService running; for the screens that record a match.
 */
public final class Feet {
    /**
     * Same MACs as BleSensorsTest uses.
     */
    public static final String L_MAC = "C0:00:00:00:01:01";
    public static final String R_MAC = "C0:00:00:00:01:02";
    public final SensorDevice left = new SensorDevice(L_MAC, "MS-L-10001", "123456");
    public final SensorDevice right = new SensorDevice(R_MAC, "MS-R-10001", "123456");

    /** User 1 logged in, its feet connected, unlocked and past the service's first 102/124 round. */
    public static Feet connected() {
        Feet feet = new Feet();
        UserInfo.setIntMes(UserInfo.user_id, 1);
        BleInfo.setStringMes(BleInfo.device_sn, "SN10001");
        BleInfo.setStringMes(BleInfo.device_pin, "123456");
        BleInfo.setIntMes(BleInfo.device_id, 1);
        BleInfo.setStringMes(BleInfo.left_ble_name, "MS-L-10001");
        BleInfo.setStringMes(BleInfo.right_ble_name, "MS-R-10001");
        BleInfo.setStringMes(BleInfo.left_ble_mac, L_MAC);
        BleInfo.setStringMes(BleInfo.right_ble_mac, R_MAC);
        // -1 marks the energy as not yet read, so the await below passes only once the service has
        // read 90 and 80.
        BleInfo.setIntMes(BleInfo.left_energy, -1);
        BleInfo.setIntMes(BleInfo.right_energy, -1);
        // Drops devices and networks left by an earlier test before these two are added.
        BluetoothClient.clearDevices();
        SensorDevice.clearNetworksAround();
        feet.left.setIdentity("SN10001", "left");
        feet.right.setIdentity("SN10001", "right");
        // Different levels on each foot let the await tell the left reading from the right one.
        feet.left.setBattery(90);
        feet.right.setBattery(80);
        BluetoothClient.addDevice(feet.left);
        BluetoothClient.addDevice(feet.right);
        // The service runs before the connects below, as in BleSensorsTest.
        Robolectric.buildService(BleNotifyService.class).create().startCommand(0, 1);
        AppApplication.instance.registerBleConnectListner();
        AppApplication.instance.getBluetoothClient().connect(L_MAC, (code, data) -> { });
        AppApplication.instance.getBluetoothClient().connect(R_MAC, (code, data) -> { });
        // 解锁后服务等 5 秒发 102,再以 124 读电量;之后 102 的回复才是各界面的 open_wifi
        Backend.await(() -> BleInfo.getIntMes(BleInfo.left_energy) == 90 && BleInfo.getIntMes(BleInfo.right_energy) == 80);
        return feet;
    }

    /** Waits until the activity finishes itself, then lets it go as Android would; returns it. */
    public static <T extends Activity> T finished(ActivityController<T> controller) {
        // Waits for the activity's own finish(), then runs it down to destroy as the system would.
        Backend.await(controller.get()::isFinishing);
        controller.pause().stop().destroy();
        return controller.get();
    }

    /** Lets real time pass (the screens' clocks and fast-click guards read it), running the looper. */
    public static void wait(int ms) {
        // Real time, not looper time; each await round also idles the looper.
        long end = System.currentTimeMillis() + ms;
        Backend.await(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Only the Bluetooth fakes are cleared. BleInfo and UserInfo values stay until the next
     * connected() overwrites them.
     */
    public static void tearDown() {
        BluetoothClient.clearDevices();
        SensorDevice.clearNetworksAround();
    }
}
