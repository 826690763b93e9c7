/*
 * Opens the older device screen with both sensors connected through Sensors.connect and a fresh
 * backend. The single test follows the connection toast and labels, the per-foot version text, the
 * request that sends the stored SN and PIN with its dialog, and the start of the Bluetooth upgrade
 * screen.
 */
package com.welvizo.magicsoccer.ui.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.more.activity.DeviceActivity;
import com.welvizo.magicsoccer.ui.more.activity.UpgradeTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Sensors.connect();
    }

    /** 旧的设备页:连接与版本,找回SN和PIN,蓝牙固件升级 */
    @Test
    public void showsVersionsSendsSnAndPinAndOpensTheBluetoothUpdate() {
        // Versions go in as ble then wifi: left 3,1 is shown as wifi:1 over ble:3, and right 2,1
        // as wifi:1 over ble:2.
        Sensors.left.setVersions(3, 1);
        Sensors.right.setVersions(2, 1);
        final DeviceActivity activity = Robolectric.setupActivity(DeviceActivity.class);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("左脚连接正常", text(activity, R.id.tv_device_activity_left));
        assertEquals("右脚连接正常", text(activity, R.id.tv_device_activity_right));
        // The right foot's label is awaited and the left's is read directly afterwards.
        Backend.await(() -> text(activity, R.id.tv_device_activity_right_version).equals("wifi:1\nble:2"));
        assertEquals("wifi:1\nble:3", text(activity, R.id.tv_device_activity_left_version));

        Backend.click(activity.findViewById(R.id.bt_device_activity_delete));
        // The delete button posts the stored serial and pin, which the backend records as one
        // entry in snSent.
        Backend.await(() -> server.db.getAsJsonArray("snSent").size() == 1);
        JsonObject sent = server.db.getAsJsonArray("snSent").get(0).getAsJsonObject();
        assertEquals("SN10001", sent.get("deviceSn").getAsString());
        assertEquals("123456", sent.get("pin").getAsString());
        // ProgressDialog is a subclass of AlertDialog, so it is excluded, which makes the wait end
        // on the dialog carrying the PIN message rather than a loading dialog.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals(activity.getString(R.string.pin_dialog_body),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Backend.click(activity.findViewById(R.id.bt_device_activity_upgrade));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeTestActivity.class.getName(), next.getComponent().getClassName());
        // The upgrade screen must receive a url extra.
        assertTrue(next.hasExtra("url"));
    }

    /**
     * Returns the current text of a TextView; any other view type throws ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
