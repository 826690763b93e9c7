/*
 * Prepares shared state for device-screen tests. It empties the Bluetooth client's device list and
 * the networks-around list, then adds two new sensor devices. It writes user 1 and the device
 * binding into UserInfo and BleInfo, registers the app's connect listener and starts
 * BleNotifyService. Finally it connects both addresses and blocks until both sensors report
 * unlocked. left and right are static and are replaced on every call, so tests read them only
 * after connect returns.
 */
package com.welvizo.magicsoccer.ui.more;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.service.BleNotifyService;

import org.robolectric.Robolectric;

/**
 * For the device screens' tests: user 1 logged in with device 1 (seed.json) bound, its two sensors
 * in range and connected as the binding leaves them, BleNotifyService running.
 */
public final class Sensors {
    public static final String MAC_L = "C0:10:00:00:01:01";
    public static final String MAC_R = "C0:10:00:00:01:02";
    public static SensorDevice left;
    public static SensorDevice right;

    private Sensors() {
    }

    public static void connect() {
        connect(MAC_L, MAC_R);
    }

    /** The same, with the sensors under these addresses. */
    public static void connect(String macL, String macR) {
        // Clearing both registries first stops sensors from an earlier call, possibly under other
        // addresses, from still being found.
        BluetoothClient.clearDevices();
        SensorDevice.clearNetworksAround();
        // The third argument equals the pin stored in device_pin below.
        left = new SensorDevice(macL, "MS-L-10001", "123456");
        right = new SensorDevice(macR, "MS-R-10001", "123456");
        BluetoothClient.addDevice(left);
        BluetoothClient.addDevice(right);
        UserInfo.setIntMes(UserInfo.user_id, 1);
        BleInfo.setIntMes(BleInfo.device_id, 1);
        BleInfo.setStringMes(BleInfo.device_sn, "SN10001");
        BleInfo.setStringMes(BleInfo.device_pin, "123456");
        // The stored names are read back from the devices, so they always match what the client
        // sees.
        BleInfo.setStringMes(BleInfo.left_ble_name, left.getName());
        BleInfo.setStringMes(BleInfo.right_ble_name, right.getName());
        BleInfo.setStringMes(BleInfo.left_ble_mac, macL);
        BleInfo.setStringMes(BleInfo.right_ble_mac, macR);
        // The listener and the service are set up before the connect calls below, so both are in
        // place when the links come up.
        AppApplication.instance.registerBleConnectListner();
        Robolectric.buildService(BleNotifyService.class).create().startCommand(0, 1);
        BluetoothClient client = AppApplication.instance.getBluetoothClient();
        // The callbacks do nothing; success is judged only by the await on isUnlocked that
        // follows.
        client.connect(macL, (code, profile) -> {
        });
        client.connect(macR, (code, profile) -> {
        });
        Backend.await(() -> left.isUnlocked() && right.isUnlocked());
    }
}
