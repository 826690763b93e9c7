/*
 * Pitches come from the server near a location given by system properties. The list shows the
 * user's own pitch first, marked as often used, then the public ones, and a tap opens the detail
 * screen with that pitch's courtId. show builds the detail screen for a courtId. The second test
 * saves a named copy of pitch 1 for user 1, then uses pitch 1 to start a running match on the
 * server and on both connected sensors.
 */
package com.welvizo.magicsoccer.v2.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.Feet;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.main.activity.RealTimeDataActivity;
import com.welvizo.magicsoccer.ui.main.activity.ShowFieldActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.ChooseFieldActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16-18: pick a pitch near the phone, save a copy of it, start a match on it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseFieldTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // The latitude set here must come back as the latitude field of the getCourts request.
        System.setProperty("location.lat", "22.5431");
        System.setProperty("location.lon", "114.0579");
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        // Feet.tearDown runs after every test, including the one that never called Feet.connected.
        Feet.tearDown();
    }

    private static String name(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_soccer_field_item_name)).getText().toString();
    }

    private static ActivityController<ShowFieldActivity> show(int courtId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowFieldActivity.class).putExtra("courtId", courtId);
        return Robolectric.buildActivity(ShowFieldActivity.class, intent).setup();
    }

    @Test
    public void myPitchesAndThePublicOnesNearbyAreListed() {
        UserInfo.setIntMes(UserInfo.user_id, 1);
        ChooseFieldActivity activity = Robolectric.buildActivity(ChooseFieldActivity.class).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.rv_choose_field_activity_show);
        // Three rows are expected: the user's own pitch, then the two public pitches in the order
        // checked.
        Backend.await(() -> rows.getChildCount() == 3);
        assertEquals("公司楼下球场", name(rows, 0));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_soccer_field_item_often).getVisibility());
        assertEquals("市民中心五人制球场", name(rows, 1));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_soccer_field_item_often).getVisibility());
        assertEquals("莲花山足球场", name(rows, 2));
        assertEquals("22.5431", server.received.get("v2/court/getCourts").get("latitude"));

        Backend.click(rows.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFieldActivity.class.getName(), next.getComponent().getClassName());
        // The second row is pitch 1, which is the court the next test opens.
        assertEquals(1, next.getIntExtra("courtId", 0));
    }

    @Test
    public void aShownPitchIsSavedAsMineAndAMatchStartsOnIt() {
        // The sensors are connected before any screen opens, so starting a match can reach both of
        // them.
        final Feet feet = Feet.connected();
        ActivityController<ShowFieldActivity> copy = show(1);
        // The name is typed only after the detail request arrives, so the screen's own load cannot
        // overwrite it.
        Backend.await(() -> server.received.containsKey("v2/court/courtDetail"));
        ((EditText) copy.get().findViewById(R.id.et_show_field_activity_name)).setText("周末的球场");
        Backend.click(copy.get().findViewById(R.id.bt_show_field_activity_save));
        // Feet.finished takes the controller, and its result is used as the activity, as in the
        // later shadowOf call.
        Feet.finished(copy);
        assertEquals("保存球场成功", ShadowToast.getTextOfLatestToast());
        // The saved copy is expected as the sixth entry of courts, added after the existing ones.
        JsonObject saved = server.db.getAsJsonArray("courts").get(5).getAsJsonObject();
        assertEquals("周末的球场", saved.get("court_name").getAsString());
        assertEquals(1, saved.get("userId").getAsInt());
        // The copy keeps the gps of the first stored court, the one shown under courtId 1.
        assertEquals(server.db.getAsJsonArray("courts").get(0).getAsJsonObject().get("gps"), saved.get("gps"));

        ActivityController<ShowFieldActivity> use = show(1);
        Backend.click(use.get().findViewById(R.id.bt_show_field_activity_use));
        assertEquals(RealTimeDataActivity.class.getName(), shadowOf(Feet.finished(use)).getNextStartedActivity().getComponent().getClassName());
        // The newest match is the last entry of the matches array.
        JsonObject match = server.db.getAsJsonArray("matches").get(server.db.getAsJsonArray("matches").size() - 1).getAsJsonObject();
        assertEquals("running", match.get("status").getAsString());
        assertEquals(1, match.get("courtId").getAsInt());
        // The stored latitude is a number, so it is compared with a tolerance of 1e-4.
        assertEquals(22.5431, match.get("latitude").getAsDouble(), 1e-4);
        assertEquals(match.get("match_id").getAsInt(), MatchInfo.getIntMes(MatchInfo.matchId));
        assertTrue(MatchInfo.getBooleanMes(MatchInfo.isMatching));
        // Starting the match must also switch both sensors to the running state, not only the
        // server and MatchInfo.
        assertEquals(SensorDevice.MATCH_RUNNING, feet.left.getMatchState());
        assertEquals(SensorDevice.MATCH_RUNNING, feet.right.getMatchState());
    }
}
