/*
 * Drives the sensor binding flow under Robolectric. The bind screen starts ScanActivity, a typed
 * code starts ConnectActivity, and the connect dialog's button sends the bind request to the local
 * backend. Each test starts a fresh backend, sets user id 1 and empties the fake Bluetooth device
 * list before running. The main test checks what ends up in BleInfo and in the backend's device
 * table. The other two build ConnectActivity directly and check the failure toasts for an unknown
 * SN and for one owned by another user, where nothing is stored locally.
 */
package com.welvizo.magicsoccer.v2.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.service.BleNotifyService;
import com.welvizo.magicsoccer.ui.main.activity.ScanActivity;
import com.welvizo.magicsoccer.ui.more.activity.ConnectActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.DeviceBindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding the sensors (DeviceBindActivity → ScanActivity → ConnectActivity → BleBindDialog). */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {
    /**
     * Backend handle from Backend.start(); tests read its received map (request parameters keyed
     * by API path) and its db JSON tables.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
        // The device list lives on the static BluetoothClient and is shared by every test, so it
        // is emptied both before and after each one.
        BluetoothClient.clearDevices();
    }

    @After
    public void tearDown() {
        BluetoothClient.clearDevices();
    }

    /**
     * Gives the latest dialog only when it holds the connect dialog's OK button, else null, so a
     * different dialog or no dialog at all both read as absent.
     */
    private static Dialog connectDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.findViewById(R.id.bt_connect_dialog_ok) != null ? d : null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Starts ConnectActivity straight from a deviceSn extra, skipping the bind and scan screens,
     * for the failure cases.
     */
    private static ConnectActivity connect(String sn) {
        return Robolectric.buildActivity(ConnectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectActivity.class).putExtra("deviceSn", sn)).setup().get();
    }

    @Test
    public void typedCodeBindsBothSensorsToTheUser() {
        // Both sensors carry pin 111222; the asserts below expect the MS-L one stored as left and
        // the MS-R one as right.
        BluetoothClient.addDevice(new SensorDevice("C0:00:00:00:03:01", "MS-L-10003", "111222"));
        BluetoothClient.addDevice(new SensorDevice("C0:00:00:00:03:02", "MS-R-10003", "111222"));

        DeviceBindActivity bind = Robolectric.setupActivity(DeviceBindActivity.class);
        Backend.click(bind.findViewById(R.id.bt_device_bind_activity_bind));
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        Backend.click(scan.findViewById(R.id.tv_scan_activity_input_code));
        ((EditText) scan.findViewById(R.id.et_input_code_fragment_device_sn)).setText(" SN10003 ");
        Backend.click(scan.findViewById(R.id.bt_input_code_fragment_ok));
        next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN10003", next.getStringExtra("deviceSn"));

        final ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, next).setup().get();
        // After the dialog appears, the main looper is advanced 9 s so its delayed updates run
        // before the title and button text are read.
        Backend.await(() -> connectDialog() != null);
        ShadowLooper.idleMainLooper(9000, TimeUnit.MILLISECONDS);
        Dialog dialog = connectDialog();
        assertEquals("连接成功", text(dialog, R.id.tv_connect_dialog_title));
        assertEquals("绑定", text(dialog, R.id.bt_connect_dialog_ok));
        // Connecting also queued a start of BleNotifyService on the application.
        assertEquals(BleNotifyService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        Backend.click(dialog.findViewById(R.id.bt_connect_dialog_ok));
        // The activity finishing marks the end of the bind request.
        Backend.await(connect::isFinishing);
        assertEquals("设备绑定成功", ShadowToast.getTextOfLatestToast());
        // Received parameters are strings, so user id 1 from setUp arrives as "1".
        assertEquals("1", server.received.get("v2/device/bindUser").get("userId"));
        assertEquals("SN10003", BleInfo.getStringMes(BleInfo.device_sn));
        assertEquals("111222", BleInfo.getStringMes(BleInfo.device_pin));
        assertEquals(3, BleInfo.getIntMes(BleInfo.device_id));
        assertEquals("MS-L-10003", BleInfo.getStringMes(BleInfo.left_ble_name));
        assertEquals("MS-R-10003", BleInfo.getStringMes(BleInfo.right_ble_name));
        assertEquals("C0:00:00:00:03:01", BleInfo.getStringMes(BleInfo.left_ble_mac));
        assertEquals("C0:00:00:00:03:02", BleInfo.getStringMes(BleInfo.right_ble_mac));
        // Only the SN10003 row is checked; if no row has that SN, the loop asserts nothing.
        for (JsonElement d : server.db.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("device_sn").getAsString().equals("SN10003")) {
                assertEquals(1, d.getAsJsonObject().get("owner").getAsInt());
            }
        }
    }

    @Test
    public void unknownCodeGoesBackToScanning() {
        // An unknown SN ends with the not-found toast, a return to ScanActivity and no stored
        // device_sn.
        ConnectActivity connect = connect("SN99999");
        Backend.await(connect::isFinishing);
        assertEquals("设备不存在,请检查SN码", ShadowToast.getTextOfLatestToast());
        assertEquals(ScanActivity.class.getName(), shadowOf(connect).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BleInfo.getStringMes(BleInfo.device_sn).isEmpty());
    }

    @Test
    public void deviceOfAnotherUserIsNotBound() {
        // A device bound to someone else is refused before any dialog opens, and no bindUser
        // request is sent.
        ConnectActivity connect = connect("SN10002");
        Backend.await(connect::isFinishing);
        assertEquals("该设备已被其他用户绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(null, connectDialog());
        assertFalse(server.received.containsKey("v2/device/bindUser"));
        assertTrue(BleInfo.getStringMes(BleInfo.device_sn).isEmpty());
    }
}
