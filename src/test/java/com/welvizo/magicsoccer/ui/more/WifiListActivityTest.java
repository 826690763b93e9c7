/*
 * Drives the Wi-Fi list screen and its set and delete screens under Robolectric, against a started
 * backend and two connected sensors. The tests check that the rows shown match what both sensors
 * store. Each test seeds the sensors, opens the list and waits on its row container. To move
 * between screens, a test pauses and stops the list and runs the next screen from the captured
 * intent. It then restarts the list, hands it the child's result code and resumes it, the order
 * Android uses on return.
 */
package com.welvizo.magicsoccer.ui.more;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.more.activity.DeleteWifiActivity;
import com.welvizo.magicsoccer.ui.more.activity.SetWifiActivity;
import com.welvizo.magicsoccer.ui.more.activity.WifiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiListActivityTest {

    /**
     * Runs before every test. Stored networks are not set here, so each test chooses what the left
     * and right sensors hold.
     */
    @Before
    public void setUp() {
        Backend.start();
        Sensors.connect();
        SensorDevice.addNetworkAround("球场WiFi", "12345678");
        SensorDevice.addNetworkAround("家里", "abcdefgh");
    }

    @Test
    public void listAddAndForgetANetworkOnBothSensors() {
        Sensors.left.storeWifi("球场WiFi", "12345678");
        Sensors.right.storeWifi("球场WiFi", "12345678");
        ActivityController<WifiListActivity> listCtl = Robolectric.buildActivity(WifiListActivity.class).setup();
        final WifiListActivity list = listCtl.get();
        final LinearLayout rows = list.findViewById(R.id.ll_wifi_list_list);
        Backend.await(() -> rows.getChildCount() == 1);
        assertEquals("球场WiFi", name(rows, 0));

        // 添加:两只脚都存上新的网络,回到列表后两行
        Backend.click(list.findViewById(R.id.bt_wifi_list_activity_set));
        Intent toSet = shadowOf(list).getNextStartedActivity();
        assertEquals(SetWifiActivity.class.getName(), toSet.getComponent().getClassName());
        // Stopping the list before building the set screen mirrors leaving it, so the restart,
        // result and resume below run in the same order as on a device.
        listCtl.pause().stop();
        ActivityController<SetWifiActivity> setCtl = Robolectric.buildActivity(SetWifiActivity.class, toSet).setup();
        final SetWifiActivity set = setCtl.get();
        ((EditText) set.findViewById(R.id.et_set_wifi_activity_ssid)).setText("家里");
        ((EditText) set.findViewById(R.id.et_set_wifi_activity_pwd)).setText("abcdefgh");
        Backend.click(set.findViewById(R.id.bt_set_wifi_activity_set));
        Backend.await(set::isFinishing);
        setCtl.pause().stop().destroy();
        assertEquals("abcdefgh", Sensors.left.getStoredWifi().get("家里"));
        assertEquals("abcdefgh", Sensors.right.getStoredWifi().get("家里"));
        listCtl.restart();
        // receiveResult passes the set screen's own result code to the list's onActivityResult,
        // between restart and resume as Android does; afterwards the list should show both
        // networks.
        shadowOf(list).receiveResult(toSet, shadowOf(set).getResultCode(), null);
        listCtl.resume();
        Backend.await(() -> rows.getChildCount() == 2);

        // 点一行:忘记此网络,两只脚都删掉
        int row = name(rows, 0).equals("家里") ? 0 : 1;
        // Row order is not assumed: the index comes from the name in the first row, so the click
        // lands on 家里 either way.
        Backend.click(rows.getChildAt(row));
        Intent toDelete = shadowOf(list).getNextStartedActivity();
        assertEquals("家里", toDelete.getStringExtra("ssid"));
        listCtl.pause().stop();
        ActivityController<DeleteWifiActivity> deleteCtl = Robolectric.buildActivity(DeleteWifiActivity.class, toDelete).setup();
        final DeleteWifiActivity delete = deleteCtl.get();
        // The delete screen is expected to show the stored password for the SSID passed in its
        // ssid extra.
        assertEquals("abcdefgh", ((TextView) delete.findViewById(R.id.tv_delete_wifi_activity_pwd)).getText().toString());
        Backend.click(delete.findViewById(R.id.bt_delete_wifi_activity_delete));
        Backend.await(delete::isFinishing);
        deleteCtl.pause().stop().destroy();
        assertFalse(Sensors.left.getStoredWifi().containsKey("家里"));
        assertFalse(Sensors.right.getStoredWifi().containsKey("家里"));
        listCtl.restart();
        shadowOf(list).receiveResult(toDelete, shadowOf(delete).getResultCode(), null);
        listCtl.resume();
        Backend.await(() -> rows.getChildCount() == 1);
        assertEquals("球场WiFi", name(rows, 0));
    }

    @Test
    public void settingAStoredNetworkAgainListsItOnce() {
        // Taken before any screen opens; the 5 s wait below counts from here.
        long start = System.currentTimeMillis();
        Sensors.left.storeWifi("球场WiFi", "12345678");
        Sensors.right.storeWifi("球场WiFi", "12345678");
        WifiListActivity list = Robolectric.setupActivity(WifiListActivity.class);
        final LinearLayout rows = list.findViewById(R.id.ll_wifi_list_list);
        Backend.await(() -> rows.getChildCount() == 1);
        // An earlier test's service still sends its 5 s connect check to these addresses, and
        // its answer opens Wi-Fi here once more; let those go by first.
        Backend.await(() -> System.currentTimeMillis() > start + 5000);
        // 设置页存好已有的网络后返回(结果码 8888),两只脚的列表都没变
        Backend.click(list.findViewById(R.id.bt_wifi_list_activity_set));
        // The captured intent is handed straight back, so the set screen itself never runs in this
        // test.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), 8888, null);
        Backend.await(() -> rows.getChildCount() == 1);
        // A plain await on one row would pass at once. Waiting 500 ms first gives any late refresh
        // time to add a duplicate before the count is checked.
        long until = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > until);
        assertEquals(1, rows.getChildCount());
    }

    /**
     * When the two sensors hold different networks the list stays empty. The wait relies on a
     * dialog having been shown during the query: getLatestDialog returns the last one shown, and
     * the wait ends once it stops showing.
     */
    @Test
    public void sensorsThatDisagreeShowNoList() {
        Sensors.left.storeWifi("球场WiFi", "12345678");
        Sensors.right.storeWifi("家里", "abcdefgh");
        WifiListActivity list = Robolectric.setupActivity(WifiListActivity.class);
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((LinearLayout) list.findViewById(R.id.ll_wifi_list_list)).getChildCount());
    }

    /**
     * A sensor with nothing stored must still end the query: the dialog closes, no rows appear,
     * and the set button stays clickable so a network can be added.
     */
    @Test
    public void aSensorWithNoNetworksEndsTheQueryAndLetsOneBeAdded() {
        Sensors.left.storeWifi("球场WiFi", "12345678");
        WifiListActivity list = Robolectric.setupActivity(WifiListActivity.class);
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((LinearLayout) list.findViewById(R.id.ll_wifi_list_list)).getChildCount());
        assertTrue(list.findViewById(R.id.bt_wifi_list_activity_set).isClickable());
    }

    /**
     * Reads the SSID text of row i; getChildAt returns null past the last row, so i must be in
     * range.
     */
    private static String name(LinearLayout rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_wifi_item_name)).getText().toString();
    }
}
