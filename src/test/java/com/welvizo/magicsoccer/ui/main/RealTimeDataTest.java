/*
 * Tests of the live match screen: its timer, a stop, a pause and continue, and an end caused by a
 * sensor reporting low power. `start` opens the court 4 screen, presses its use button and builds
 * the live screen from the intent that screen starts. The tests then read the timer and status
 * texts, confirm the end dialog through `confirm`, and check the server's newest match and each
 * sensor's state and records. `setUp` fixes the location through system properties and connects
 * both sensors; `tearDown` clears both.
 */
package com.welvizo.magicsoccer.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.Feet;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.main.activity.RealTimeDataActivity;
import com.welvizo.magicsoccer.ui.main.activity.ShowFieldActivity;
import com.welvizo.magicsoccer.ui.match.bean.MatchItemBean;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live match, its timer across a pause, its stop and its end by a flat battery. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeDataTest {
    private BackendServer server;
    private Feet feet;

    @Before
    public void setUp() {
        server = Backend.start();
        // Location read by the app; cleared in `tearDown`.
        System.setProperty("location.lat", "22.5431");
        System.setProperty("location.lon", "114.0579");
        feet = Feet.connected();
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        Feet.tearDown();
    }

    /** Starts a match on my pitch from its screen and opens the live screen it goes to. */
    private static ActivityController<RealTimeDataActivity> start() {
        // Court 4 is the pitch the stop test later finds by the name "公司楼下球场".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowFieldActivity.class).putExtra("courtId", 4);
        ActivityController<ShowFieldActivity> show = Robolectric.buildActivity(ShowFieldActivity.class, intent).setup();
        Backend.click(show.get().findViewById(R.id.bt_show_field_activity_use));
        // Pressing use finishes the court screen; its last started intent carries what the live
        // screen needs.
        Intent next = shadowOf(Feet.finished(show)).getNextStartedActivity();
        return Robolectric.buildActivity(RealTimeDataActivity.class, next).setup();
    }

    private static String time(RealTimeDataActivity a) {
        // The timer reads "HH:MM:SS", so `substring(6)` below yields the seconds.
        return ((TextView) a.findViewById(R.id.tv_real_time_data_activity_time)).getText().toString();
    }

    private static String text(RealTimeDataActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject match() {
        // The newest match; an empty array would throw.
        JsonArray matches = server.db.getAsJsonArray("matches");
        return matches.get(matches.size() - 1).getAsJsonObject();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMatchRunsAndIsStopped() {
        ActivityController<RealTimeDataActivity> controller = start();
        final RealTimeDataActivity live = controller.get();
        // Waits until two seconds have played.
        Backend.await(() -> "00:00:02".equals(time(live)));
        assertEquals("已运动", text(live, R.id.tv_real_time_date_status));
        assertEquals("80%", text(live, R.id.tv_real_time_data_activity_battery));
        assertEquals("多云", text(live, R.id.tv_real_time_data_activity_weather));
        assertEquals("26 ℃", text(live, R.id.tv_real_time_data_activity_temperature));

        // Stopping asks first; `confirm` accepts the dialog.
        Backend.click(live.findViewById(R.id.iv_real_time_data_activity_stop));
        confirm();
        Feet.finished(controller);
        assertEquals("比赛已结束", ShadowToast.getTextOfLatestToast());
        assertEquals("end", match().get("status").getAsString());
        assertTrue(match().get("time_length").getAsInt() >= 2);
        // After the stop each sensor holds one record and the left sensor has left the match
        // state.
        assertEquals(1, feet.left.getRecords().size());
        assertEquals(1, feet.right.getRecords().size());
        assertEquals(SensorDevice.MATCH_NONE, feet.left.getMatchState());
        // Reads the match list back through the API: the newest entry is this match on court 4.
        MatchItemBean list = Api.getDefault(1).getMatchList(1, 1).blockingFirst().data;
        assertEquals(match().get("match_id").getAsInt(), list.getMatchs().getData().get(0).getMatch_id());
        assertEquals("公司楼下球场", list.getMatchs().getData().get(0).getCourtName());
    }

    @Test
    public void pauseThenContinueKeepsThePlayedTime() {
        final RealTimeDataActivity live = start().get();
        Backend.await(() -> "00:00:02".equals(time(live)));

        Backend.click(live.findViewById(R.id.iv_real_time_data_activity_pause));
        Backend.await(() -> "已暂停".equals(text(live, R.id.tv_real_time_date_status)));
        assertEquals("pause", server.received.get("v2/match/logMatchStatus").get("status"));
        assertEquals("继续", text(live, R.id.tv_real_time_data_activity_pause));
        assertEquals(SensorDevice.MATCH_PAUSED, feet.left.getMatchState());
        assertEquals(SensorDevice.MATCH_PAUSED, feet.right.getMatchState());
        // The timer value at the pause must not change across three seconds of waiting.
        final String paused = time(live);
        Feet.wait(3000);
        assertEquals(paused, time(live));

        Backend.click(live.findViewById(R.id.iv_real_time_data_activity_pause));
        Backend.await(() -> "已运动".equals(text(live, R.id.tv_real_time_date_status)));
        assertEquals("continue", server.received.get("v2/match/logMatchStatus").get("status"));
        assertEquals(SensorDevice.MATCH_RUNNING, feet.right.getMatchState());
        // the three paused seconds are not counted: two and a half seconds on, it shows one to three more
        int at = Integer.parseInt(paused.substring(6));
        Feet.wait(2500);
        int shown = Integer.parseInt(time(live).substring(6));
        assertTrue(shown >= at + 1 && shown <= at + 3);
        assertEquals("running", match().get("status").getAsString());
        assertTrue(Math.abs(match().get("played").getAsLong() - at * 1000) < 1500);
    }

    @Test
    public void aFlatBatteryEndsTheMatch() {
        ActivityController<RealTimeDataActivity> controller = start();
        final RealTimeDataActivity live = controller.get();
        Backend.await(() -> "00:00:01".equals(time(live)));
        // The right sensor now reports low power while the match runs.
        feet.right.setMatchState(SensorDevice.MATCH_LOW_POWER);
        // back on the screen, it asks both feet for their match state
        controller.pause().resume();
        // Waits for the end dialog to show so the cast in `confirm` holds.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        Feet.finished(controller);
        assertEquals("比赛已结束", ShadowToast.getTextOfLatestToast());
        assertEquals("end", match().get("status").getAsString());
        assertEquals(1, feet.left.getRecords().size());
        assertEquals(1, feet.right.getRecords().size());
        // An end caused by low power is sent with isValid "1", unlike the refused start in the
        // field test, which sends "0".
        assertEquals("1", server.received.get("v2/match/finishMatch").get("isValid"));
    }
}
