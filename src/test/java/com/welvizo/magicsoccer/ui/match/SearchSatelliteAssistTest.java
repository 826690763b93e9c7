/*
 * Pairs two simulated sensors through the app's own Bluetooth client and notify service, waits
 * until both are unlocked, then opens the satellite search screen. The single test checks that the
 * left sensor ends up holding the backend's assist content unchanged and has GPS on.
 */
package com.welvizo.magicsoccer.ui.match;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.service.BleNotifyService;
import com.welvizo.magicsoccer.ui.match.activity.SearchSatelliteActivity_1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older satellite search (SearchSatelliteActivity_1, which nothing in the app starts): once the
 * left sensor's GPS is on, it fetches the GPS assist data (mgaonline) and writes it to that sensor
 * in 100-character pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSatelliteAssistTest {
    /**
     * Both MACs are also written to BleInfo, so the app's connect calls reach these same
     * SensorDevice objects.
     */
    private static final String L_MAC = "C0:00:00:00:01:01";
    private static final String R_MAC = "C0:00:00:00:01:02";
    private BackendServer server;
    private SensorDevice left;
    private SensorDevice right;

    @Before
    public void setUp() {
        server = Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
        // The stored pin equals the pin each simulated device is built with, which the unlock wait
        // depends on.
        BleInfo.setStringMes(BleInfo.device_sn, "SN10001");
        BleInfo.setStringMes(BleInfo.device_pin, "123456");
        BleInfo.setStringMes(BleInfo.left_ble_name, "MS-L-10001");
        BleInfo.setStringMes(BleInfo.right_ble_name, "MS-R-10001");
        BleInfo.setStringMes(BleInfo.left_ble_mac, L_MAC);
        BleInfo.setStringMes(BleInfo.right_ble_mac, R_MAC);
        // Clears devices left from a previous test before adding these two; tearDown clears them
        // again.
        BluetoothClient.clearDevices();
        left = new SensorDevice(L_MAC, "MS-L-10001", "123456");
        right = new SensorDevice(R_MAC, "MS-R-10001", "123456");
        BluetoothClient.addDevice(left);
        BluetoothClient.addDevice(right);
        // The notify service is started and the connect listener registered before connecting, so
        // the connection events have receivers when the connect calls report.
        Robolectric.buildService(BleNotifyService.class).create().startCommand(0, 1);
        AppApplication.instance.registerBleConnectListner();
        AppApplication.instance.getBluetoothClient().connect(L_MAC, (code, data) -> { });
        AppApplication.instance.getBluetoothClient().connect(R_MAC, (code, data) -> { });
        // The connect callbacks ignore their results, so readiness is read from the devices'
        // unlocked state.
        Backend.await(() -> left.isUnlocked() && right.isUnlocked());
    }

    @After
    public void tearDown() {
        BluetoothClient.clearDevices();
    }

    @Test
    public void assistDataReachesTheLeftSensor() {
        Robolectric.setupActivity(SearchSatelliteActivity_1.class);
        // 102 开Wi-Fi模块,3 秒后 105 开GPS,GPS 开了就取辅助定位数据写给左脚
        Backend.await(() -> left.getAssistData() != null);
        // The sensor's assist data must equal the whole mgaOnline content, so every piece must
        // arrive, in order, with nothing dropped.
        String content = server.db.getAsJsonObject("mgaOnline").get("content").getAsString();
        assertEquals(content, left.getAssistData());
        assertTrue(left.isGpsOn());
    }
}
