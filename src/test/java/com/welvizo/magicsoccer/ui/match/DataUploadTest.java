/*
 * Runs one Wi-Fi upload of a stored match against a local backend and two connected simulated
 * feet. Both feet get the same network and one record for match 103, and a websocket listener
 * copies uploadProgress messages into AppInfo the way the main screen does. The upload screen must
 * have loaded the match address before the BLE commands go out, 102 first and then 112. The test
 * then checks the screen's hints and percentage, each foot's record lists and the backend's
 * matchData rows.
 */
package com.welvizo.magicsoccer.ui.match;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.Feet;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.match.activity.DataUploadActivity;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.websocket.MyWebSocket;
import com.welvizo.magicsoccer.utils.websocket.WsReadBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The feet upload their stored match over Wi-Fi; the upload screen follows it. */
@RunWith(RobolectricTestRunner.class)
public class DataUploadTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so the socket from
        // MyWebSocket.getInstance() is closed and the feet are torn down before the next test.
        MyWebSocket.getInstance().closeWebsocket();
        Feet.tearDown();
    }

    /**
     * The cast means the id must name a TextView or a subclass, or a ClassCastException is thrown.
     */
    private static String text(DataUploadActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storedMatchIsUploadedWithItsProgress() {
        final BackendServer server = Backend.start();
        final Feet feet = Feet.connected();
        // The network announced around the feet has the same name and password that both feet
        // store, so each foot's stored entry matches it.
        SensorDevice.addNetworkAround("球场WiFi", "12345678");
        feet.left.storeWifi("球场WiFi", "12345678");
        feet.right.storeWifi("球场WiFi", "12345678");
        // Both feet hold one record for match 103 with equal start and end values, so the backend
        // should end with exactly one left row and one right row.
        feet.left.addRecord(103, 1716600600, 1716603300);
        feet.right.addRecord(103, 1716600600, 1716603300);
        // the socket as the main screen opens it
        MyWebSocket.getInstance().initData(message -> {
            // The isEmpty check runs first, so a message without an action never reaches equals;
            // only uploadProgress messages write percent and time into AppInfo.
            WsReadBean bean = new Gson().fromJson(message, WsReadBean.class);
            if (!TextUtils.isEmpty(bean.getAction()) && bean.getAction().equals("uploadProgress")) {
                AppInfo.setIntMes(AppInfo.uoload_Progress, bean.getPercent());
                AppInfo.setIntMes(AppInfo.needTime, bean.getNeedTime());
            }
        });
        // The backend must have seen the websocket before the upload starts, or progress pushes
        // could arrive with no listener attached.
        Backend.await(() -> server.received.containsKey("ws"));

        // The screen takes its match id from MatchInfo, not an intent, so this must be set before
        // the activity is built; the address wait proves the match was fetched.
        MatchInfo.setIntMes(MatchInfo.matchId, 103);
        final DataUploadActivity activity = Robolectric.buildActivity(DataUploadActivity.class).setup().get();
        Backend.await(() -> "深圳市南山区滨海大道深圳湾体育公园".equals(text(activity, R.id.tv_data_upload_activity_match_address)));
        // the home screen's upload: Wi-Fi modules on, then 112 for this user
        BleWriteUtils.writeBle(Feet.L_MAC, "{\"cmd\":102}");
        BleWriteUtils.writeBle(Feet.R_MAC, "{\"cmd\":102}");
        // Moves the main looper three seconds ahead so main-thread work posted with a delay after
        // the 102 writes has run before the hints are polled.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Backend.await(() -> "左脚:已连接Wi-Fi".equals(text(activity, R.id.tv_data_upload_activity_hint_l))
                && "右脚:已连接Wi-Fi".equals(text(activity, R.id.tv_data_upload_activity_hint_r)));
        // No progress has arrived before 112, so the percentage still reads 0%.
        assertEquals("0%", text(activity, R.id.tv_data_upload_activity_time));

        BleWriteUtils.writeBle(Feet.L_MAC, "{\"cmd\":112,\"id\":-1,\"user\":1}");
        BleWriteUtils.writeBle(Feet.R_MAC, "{\"cmd\":112,\"id\":-1,\"user\":1}");
        // Each poll advances the looper one second, which lets queued progress updates reach the
        // screen until it shows completion.
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            return "上传完成".equals(text(activity, R.id.tv_data_upload_activity_time));
        });
        assertEquals("左脚状态: 传输完成", text(activity, R.id.tv_data_upload_activity_hint_l));
        // The left foot is checked through its uploaded list and the right through its emptied
        // record list.
        assertEquals(1, feet.left.getUploaded().size());
        assertEquals(0, feet.right.getRecords().size());
        int left = 0, right = 0;
        // Every row must belong to match 103, and counting by foot means a missing or doubled
        // upload from either foot fails the final counts.
        for (JsonElement e : server.db.getAsJsonArray("matchData")) {
            JsonObject d = e.getAsJsonObject();
            assertEquals(103, d.get("matchId").getAsInt());
            left += d.get("foot").getAsString().equals("left") ? 1 : 0;
            right += d.get("foot").getAsString().equals("right") ? 1 : 0;
        }
        assertEquals(1, left);
        assertEquals(1, right);
    }
}
