/*
 * Checks the device screen against simulated sensors. setUp connects both sensors and sets
 * batteries of 80 and 65, which the status rows must show. The tests drive three flows through the
 * screen's rows and dialogs: clearing both sensors' records, unbinding, and the Wi-Fi firmware
 * upgrade, plus the case where no upgrade is needed. wifiUpdate reads three private fields by
 * reflection and waits until all are filled before tapping the upgrade row, because what that tap
 * does depends on them. find looks up a row in one of the backend's db tables.
 */
package com.welvizo.magicsoccer.v2.ui.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.more.Sensors;
import com.welvizo.magicsoccer.ui.more.activity.WifiUpgradeActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.DeviceV2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceV2ActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // The first test expects these values back as "80%" on the left and "65%" on the right.
        Sensors.connect();
        Sensors.left.setBattery(80);
        Sensors.right.setBattery(65);
    }

    @Test
    public void showsBothSensorsAndClearsTheirData() {
        // One record per sensor, so the clear action has something to remove.
        Sensors.left.addRecord(7, 1700000000L, 1700003000L);
        Sensors.right.addRecord(7, 1700000000L, 1700003000L);
        DeviceV2Activity activity = Robolectric.setupActivity(DeviceV2Activity.class);
        // The three texts are awaited together because they are filled in separately; checking
        // only one of them would let the asserts below race the rest.
        Backend.await(() -> text(activity, R.id.tv_device_v2_activity_right_power).equals("65%")
                && text(activity, R.id.tv_device_v2_activity_left_power).equals("80%")
                && text(activity, R.id.tv_device_v2_activity_right_wifi).equals("开启"));
        assertEquals("已连接", text(activity, R.id.tv_device_v2_activity_left_connect));
        assertEquals("已连接", text(activity, R.id.tv_device_v2_activity_right_connect));
        assertEquals("正常", text(activity, R.id.tv_device_v2_activity_left_state));
        assertEquals("关闭", text(activity, R.id.tv_device_v2_activity_left_gps));

        Backend.click(activity.findViewById(R.id.rl_device_v2_activity_clear));
        // The clear row opens an AlertDialog, and its positive button confirms.
        AlertDialog clear = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Backend.click(clear.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.await(() -> Sensors.left.getRecords().isEmpty() && Sensors.right.getRecords().isEmpty());
    }

    @Test
    public void unbindsTheDevice() {
        DeviceV2Activity activity = Robolectric.setupActivity(DeviceV2Activity.class);
        // Unbinding also goes through a confirm dialog before the request is sent.
        Backend.click(activity.findViewById(R.id.rl_device_v2_activity_unbind));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Backend.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.await(activity::isFinishing);

        assertEquals("设备已解绑", ShadowToast.getTextOfLatestToast());
        // The request carries the bound device's SN. The backend then resets device 1's owner to 0
        // and empties user 1's deviceSn, and the local left MAC is cleared.
        assertEquals("SN10001", server.received.get("v2/device/unbindUser").get("deviceSn"));
        assertEquals(0, find(server, "devices", "device_id", 1).get("owner").getAsInt());
        assertEquals("", find(server, "users", "id", 1).get("deviceSn").getAsString());
        assertEquals("", BleInfo.getStringMes(BleInfo.left_ble_mac));
        // Unbinding also disconnects both simulated sensors.
        Backend.await(() -> !Sensors.left.isConnected() && !Sensors.right.isConnected());
    }

    /** 两只脚的Wi-Fi固件是1,服务器上最新是2:升级后两只脚都是2 */
    @Test
    public void updatesTheWifiFirmwareOfBothSensors() {
        // The network is made visible and stored on both sensors before the upgrade screen is
        // opened.
        SensorDevice.addNetworkAround("球场WiFi", "12345678");
        Sensors.left.storeWifi("球场WiFi", "12345678");
        Sensors.right.storeWifi("球场WiFi", "12345678");
        ActivityController<DeviceV2Activity> ctl = Robolectric.buildActivity(DeviceV2Activity.class).setup();
        Intent next = wifiUpdate(ctl.get());
        assertEquals(WifiUpgradeActivity.class.getName(), next.getComponent().getClassName());
        // The firmware URL is the server URL with "/api/" collapsed to "/", followed by
        // files/wifi-firmware-2.bin. For example, a base ending in "/api/" becomes one ending in
        // "/files/wifi-firmware-2.bin".
        assertEquals(server.url().replace("/api/", "/") + "files/wifi-firmware-2.bin", next.getStringExtra("url"));
        assertEquals("2", next.getStringExtra("version"));
        // The device screen is paused and stopped, as it would be when the upgrade screen covers
        // it.
        ctl.pause().stop();

        final WifiUpgradeActivity upgrade = Robolectric.buildActivity(WifiUpgradeActivity.class, next).setup().get();
        Backend.click(upgrade.findViewById(R.id.bt_wifi_upgrade_activity_ok));
        // The hint changes as soon as OK is tapped, before any looper time passes.
        assertEquals("正在升级,请勿关闭设备…", text(upgrade, R.id.tv_wifi_upgrade_activity_hint));
        // Each poll advances the main looper by 200 ms so the upgrade's delayed steps keep
        // running; polling ends once the "升级成功" toast appears.
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return "升级成功".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("左脚:升级完成", text(upgrade, R.id.tv_wifi_upgrade_activity_hint_l));
        assertEquals("右脚:升级完成", text(upgrade, R.id.tv_wifi_upgrade_activity_hint_r));
        assertEquals(2, Sensors.left.getWifiVersion());
        assertEquals(2, Sensors.right.getWifiVersion());
    }

    @Test
    public void sensorsAlreadyOnTheLatestWifiFirmware() {
        // With these versions the screen treats both sensors as current, so tapping the row starts
        // nothing and only shows a toast.
        Sensors.left.setVersions(1, 2);
        Sensors.right.setVersions(1, 2);
        DeviceV2Activity activity = Robolectric.setupActivity(DeviceV2Activity.class);
        assertNull(wifiUpdate(activity));
        assertEquals("已是最新版本,无需升级", ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the firmware info and both sensors' versions, then taps the Wi-Fi update row. */
    private static Intent wifiUpdate(DeviceV2Activity activity) {
        // The version fields are compared with equals(0), so they hold boxed Integers, and 0 means
        // the version has not been read yet.
        Backend.await(() -> field(activity, "upgradeInfoBean") != null
                && !field(activity, "left_wifi_version").equals(0) && !field(activity, "right_wifi_version").equals(0));
        Backend.click(activity.findViewById(R.id.rl_device_v2_activity_wifi_update));
        // Null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * getDeclaredField looks only at the exact runtime class, not its superclasses.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first row whose key field, read as an int, equals id, or null if there is none.
     */
    private static JsonObject find(BackendServer server, String table, String key, int id) {
        for (JsonElement e : server.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
