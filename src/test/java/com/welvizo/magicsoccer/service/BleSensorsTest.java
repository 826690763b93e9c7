/*
 * Exercises the two bound foot sensors through the library's BluetoothClient and SensorDevice
 * classes. setUp stores user 1's binding in UserInfo and BleInfo, registers both devices with
 * their batteries, and starts BleNotifyService. Each test connects in one of two ways: through
 * BleConnectDialog (reconnect) or directly through the application's client (connected). It then
 * waits for both feet to unlock and advances the main looper so the service's timed battery reads
 * land in BleInfo. DeviceStateActivity is checked against that shared state, and a dropped right
 * foot is followed into the reconnect dialog.
 */
package com.welvizo.magicsoccer.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.more.activity.WifiListActivity;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.v2.ui.home.activity.DeviceStateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 10 and 11: the bound sensors connected through BleConnectDialog and kept by BleNotifyService,
 * their state on DeviceStateActivity, and a sensor that drops its link.
 */
@RunWith(RobolectricTestRunner.class)
public class BleSensorsTest {
    /**
     * The same addresses are written into BleInfo and given to the SensorDevice objects, so the
     * app's stored binding and the registered devices refer to one device per foot.
     */
    private static final String L_MAC = "C0:00:00:00:01:01";
    private static final String R_MAC = "C0:00:00:00:01:02";
    private SensorDevice left;
    private SensorDevice right;

    /** Bound to user 1 as BleBindDialog and ConnectActivity left it; the service runs since then. */
    @Before
    public void setUp() {
        Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
        BleInfo.setStringMes(BleInfo.device_sn, "SN10001");
        BleInfo.setStringMes(BleInfo.device_pin, "123456");
        BleInfo.setIntMes(BleInfo.device_id, 1);
        BleInfo.setStringMes(BleInfo.left_ble_name, "MS-L-10001");
        BleInfo.setStringMes(BleInfo.right_ble_name, "MS-R-10001");
        BleInfo.setStringMes(BleInfo.left_ble_mac, L_MAC);
        BleInfo.setStringMes(BleInfo.right_ble_mac, R_MAC);
        // The device registry is static and outlives each test, so it is emptied before the new
        // pair is added.
        BluetoothClient.clearDevices();
        left = new SensorDevice(L_MAC, "MS-L-10001", "123456");
        right = new SensorDevice(R_MAC, "MS-R-10001", "123456");
        // The two batteries differ (80 and 60), so each reading in BleInfo can be traced to its
        // foot.
        left.setBattery(80);
        right.setBattery(60);
        BluetoothClient.addDevice(left);
        BluetoothClient.addDevice(right);
        // The service is created and started once per test, and from then on it runs in the
        // background of every step.
        Robolectric.buildService(BleNotifyService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        BluetoothClient.clearDevices();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Scans (3 x 1 s) and connects both feet from the reconnect dialog; returns it, connected. */
    private static Dialog reconnect(Activity host) {
        Dialog dialog = new BleConnectDialog().showDialogForBle(host);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        return dialog;
    }

    /** Both feet connected as BleConnectDialog does it, without the dialog. */
    private void connected() {
        AppApplication.instance.registerBleConnectListner();
        AppApplication.instance.getBluetoothClient().connect(L_MAC, (code, data) -> { });
        AppApplication.instance.getBluetoothClient().connect(R_MAC, (code, data) -> { });
        // Unlocking is observed on the devices themselves, so this returns only after the app's
        // side has finished connecting both feet.
        Backend.await(() -> left.isUnlocked() && right.isUnlocked());
    }

    @Test
    public void reconnectDialogConnectsBothFeetAndTheServiceKeepsThem() {
        Activity host = Robolectric.setupActivity(Activity.class);
        Dialog dialog = reconnect(host);
        assertEquals("连接成功", text(dialog, R.id.tv_connect_dialog_title));
        assertEquals("确定", text(dialog, R.id.bt_connect_dialog_ok));
        // The app's own connection check agrees with the dialog once both feet are connected.
        assertTrue(BluetoothUtils.isConnect());
        Backend.click(dialog.findViewById(R.id.bt_connect_dialog_ok));
        assertFalse(dialog.isShowing());
        // The shadow keeps every broadcast sent so far, so this checks only that connect_success
        // was among them, not its order.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> BleInfo.connect_success.equals(i.getAction())));

        // the service unlocks each foot with the PIN and reads the battery every 30 s
        Backend.await(() -> left.isUnlocked() && right.isUnlocked());
        // One 30 s period of looper time lets the service's periodic read run; the await then
        // picks up the replies, which arrive off the main thread.
        ShadowLooper.idleMainLooper(30000, TimeUnit.MILLISECONDS);
        Backend.await(() -> BleInfo.getIntMes(BleInfo.left_energy) == 80 && BleInfo.getIntMes(BleInfo.right_energy) == 60);
    }

    @Test
    public void deviceStateShowsConnectionBatteryGpsAndWifi() {
        connected();
        // As above, one period passes so both batteries are read before the screen opens and shows
        // 80% and 60%.
        ShadowLooper.idleMainLooper(30000, TimeUnit.MILLISECONDS);
        Backend.await(() -> BleInfo.getIntMes(BleInfo.left_energy) == 80 && BleInfo.getIntMes(BleInfo.right_energy) == 60);
        // A raw command is written to the left foot only, and the test waits until that device
        // reports GPS on.
        BleWriteUtils.writeBle(L_MAC, "{\"cmd\":105}");
        Backend.await(left::isGpsOn);

        final DeviceStateActivity state = Robolectric.setupActivity(DeviceStateActivity.class);
        assertEquals("已连接", text(state, R.id.tv_device_state_activity_left_connect));
        assertEquals("已连接", text(state, R.id.tv_device_state_activity_right_connect));
        assertEquals("80%", text(state, R.id.tv_device_state_activity_left_power));
        assertEquals("60%", text(state, R.id.tv_device_state_activity_right_power));
        // GPS states arrive after the screen opens, so they are polled. Left must show 开启, and
        // right must have replaced the -- placeholder.
        Backend.await(() -> "开启".equals(text(state, R.id.tv_device_state_activity_left_gps))
                && !"--".equals(text(state, R.id.tv_device_state_activity_right_gps)));
        assertEquals("开启", text(state, R.id.tv_device_state_activity_left_wifi));
        // The right foot never received the write, so it shows 关闭, while the left shows 开启 for
        // Wi-Fi.
        assertEquals("关闭", text(state, R.id.tv_device_state_activity_right_gps));
    }

    @Test
    public void droppedSensorShowsTheReconnectDialog() {
        connected();
        ActivityController<DeviceStateActivity> controller = Robolectric.buildActivity(DeviceStateActivity.class).setup();
        assertEquals("已连接", text(controller.get(), R.id.tv_device_state_activity_right_connect));

        // Only the right link drops while the left stays connected. isConnect turning false
        // therefore shows it needs both feet.
        right.dropConnection();
        Backend.await(() -> !BluetoothUtils.isConnect());
        // The screen goes through pause and resume before its labels are read, so the values
        // checked are the ones shown when it comes back to the front.
        controller.pause().resume();
        assertEquals("未连接", text(controller.get(), R.id.tv_device_state_activity_right_connect));
        assertEquals("已连接", text(controller.get(), R.id.tv_device_state_activity_left_connect));

        // a screen that needs both feet (here the Wi-Fi list) opens the reconnect dialog
        Robolectric.setupActivity(WifiListActivity.class);
        // Three seconds cover the dialog's scans; the dialog checked is the newest one created.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("连接成功", text(dialog, R.id.tv_connect_dialog_title));
        // The right foot unlocks again, which shows the reconnect went all the way through.
        Backend.await(right::isUnlocked);
    }
}
