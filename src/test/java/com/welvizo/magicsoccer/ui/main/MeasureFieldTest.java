/*
 * Tests of finding satellites on the left sensor, measuring a pitch corner by corner, saving it
 * and starting a match, undoing a point, and a start refused by a sensor still in a match. `setUp`
 * starts the server, sets a location through system properties and connects both sensors;
 * `tearDown` clears them. `measure` opens the measuring screen once the left sensor's GPS is on
 * and the server holds one GPS group. `take` then moves the left sensor to a corner, presses OK
 * and waits until the server stores that corner's letter. `run` advances the main looper a second
 * per poll, so timed steps in the screens can fire.
 */
package com.welvizo.magicsoccer.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.inuker.bluetooth.library.SensorDevice;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.Feet;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.main.activity.MeasureSoccerFieldActivity;
import com.welvizo.magicsoccer.ui.main.activity.RealTimeDataActivity;
import com.welvizo.magicsoccer.ui.main.activity.SaveFieldActivity;
import com.welvizo.magicsoccer.ui.match.activity.SearchSatelliteActivity;
import com.welvizo.magicsoccer.ui.match.activity.SearchSatelliteHintActivity;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-21: find satellites, measure a pitch by its corners, save it and start; an undone point; a refused start. */
@RunWith(RobolectricTestRunner.class)
public class MeasureFieldTest {
    /** Corners A-F of a small pitch, as the left sensor's GPS fixes them */
    private static final double[][] CORNERS = {{22.5440, 114.0550}, {22.5440, 114.0556}, {22.5440, 114.0562},
            {22.5436, 114.0562}, {22.5436, 114.0556}, {22.5436, 114.0550}};
    /**
     * Started fresh in `setUp`; its "gpsGroups", "courts" and "matches" arrays are read after each
     * step.
     */
    private BackendServer server;
    private Feet feet;

    @Before
    public void setUp() {
        server = Backend.start();
        // Read by the app's location lookup; cleared in `tearDown` so other tests do not inherit
        // them.
        System.setProperty("location.lat", "22.5443");
        System.setProperty("location.lon", "114.0617");
        feet = Feet.connected();
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        Feet.tearDown();
    }

    /** Runs the clock a second at a time until the condition holds. */
    private static void run(java.util.concurrent.Callable<Boolean> condition) {
        // Each poll first idles the main looper by 1000 ms and then checks, so delayed posts due
        // within that second run before the condition is read.
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    private JsonObject points(String group) {
        // Returns the points object of the group with this id, or null when no group matches.
        for (JsonElement e : server.db.getAsJsonArray("gpsGroups")) {
            if (e.getAsJsonObject().get("gpsGroupId").getAsString().equals(group)) {
                return e.getAsJsonObject().getAsJsonObject("points");
            }
        }
        return null;
    }

    /** Stands at corner i and presses OK; waits until the server has the point. */
    private void take(MeasureSoccerFieldActivity activity, String group, int i) {
        take(activity, group, i, CORNERS[i][0], CORNERS[i][1]);
    }

    private void take(MeasureSoccerFieldActivity activity, String group, int i, double lat, double lon) {
        // Places the left sensor's fix at the given point before OK is pressed.
        feet.left.setGps(lat, lon, 6);
        ok(activity);
        // Corner index to letter: 0 gives "A" and 5 gives "F"; an index above 5 throws.
        String p = "ABCDEF".substring(i, i + 1);
        run(() -> points(group).has(p));
    }

    /** Presses OK, a second after the last press (a faster one is refused as a double click). */
    private static void ok(MeasureSoccerFieldActivity activity) {
        // Waits a second so this press is not refused as a repeat of the last one.
        Feet.wait(1000);
        Backend.click(activity.findViewById(R.id.bt_measure_activity_ok));
    }

    /** The measuring screen, as the satellite search leaves the left foot: its GPS on. */
    private MeasureSoccerFieldActivity measure() {
        BleWriteUtils.writeBle(Feet.L_MAC, "{\"cmd\":105}");
        // Waits until the left sensor reports GPS on after that write.
        Backend.await(feet.left::isGpsOn);
        final MeasureSoccerFieldActivity activity = Robolectric.buildActivity(MeasureSoccerFieldActivity.class).setup().get();
        // Opening the measuring screen creates a GPS group on the server; waiting for exactly one
        // lets `group` read index 0.
        Backend.await(() -> server.db.getAsJsonArray("gpsGroups").size() == 1);
        return activity;
    }

    /**
     * The id of the first GPS group, which after `measure` is the only one.
     */
    private static String group(BackendServer server) {
        return server.db.getAsJsonArray("gpsGroups").get(0).getAsJsonObject().get("gpsGroupId").getAsString();
    }

    @Test
    public void satellitesAreFoundOnTheLeftFoot() {
        // With this flag at 1 the search screen first starts the hint screen, as the next
        // assertions check.
        AppInfo.setIntMes(AppInfo.is_hint_search_satellite, 1);
        feet.left.setGps(CORNERS[0][0], CORNERS[0][1], 5);
        ActivityController<SearchSatelliteActivity> search = Robolectric.buildActivity(SearchSatelliteActivity.class).setup();
        SearchSatelliteActivity activity = search.get();
        Intent hint = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchSatelliteHintActivity.class.getName(), hint.getComponent().getClassName());
        Activity hintScreen = Robolectric.buildActivity(SearchSatelliteHintActivity.class, hint).setup().get();
        assertEquals(hintScreen.getString(R.string.search_satellite_hint_text),
                ((TextView) ((android.view.ViewGroup) hintScreen.findViewById(R.id.fl_base_content)).getChildAt(0)).getText().toString());

        // Keeps advancing the clock until the search screen finishes itself.
        run(activity::isFinishing);
        Feet.finished(search);
        // The check request sends the fix formatted to six decimals: 22.5440 becomes "22.544000".
        // No "position" parameter is sent.
        assertEquals("22.544000", server.received.get("v2/court/checkSingleGps").get("gpsLat"));
        assertFalse(server.received.get("v2/court/checkSingleGps").containsKey("position"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MeasureSoccerFieldActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, feet.left.isGpsOn());
    }

    @Test
    public void aMeasuredPitchIsSavedAndTheMatchStarts() {
        MeasureSoccerFieldActivity activity = measure();
        String group = group(server);
        // Takes all six corners, A to F, each waiting for its stored point.
        for (int i = 0; i < 6; i++) {
            take(activity, group, i);
        }
        // A seventh OK after F closes the outline (the later undo names it "G") and relabels the
        // button to start; the next OK opens the save screen.
        ok(activity);
        assertEquals("开始比赛", ((TextView) activity.findViewById(R.id.bt_measure_activity_ok)).getText().toString());
        ok(activity);
        assertEquals(SaveFieldActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // back from saving, an undo takes back the closing point only; then on to saving again
        Feet.wait(1000);
        Backend.click(activity.findViewById(R.id.bt_measure_activity_back));
        Backend.await(() -> server.received.containsKey("v2/court/returnBackLastPoint"));
        assertEquals("G", server.received.get("v2/court/returnBackLastPoint").get("position"));
        // Undoing removed only G, so A–F remain.
        assertEquals(6, points(group).size());
        ok(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveFieldActivity.class.getName(), next.getComponent().getClassName());
        // The save screen gets the measured group through the "gpsGroupId" extra.
        assertEquals(group, next.getStringExtra("gpsGroupId"));

        ActivityController<SaveFieldActivity> save = Robolectric.buildActivity(SaveFieldActivity.class, next).setup();
        // Waits for the save screen to load the group's points before typing the name.
        Backend.await(() -> server.received.containsKey("v2/court/courtGps"));
        ((EditText) save.get().findViewById(R.id.et_save_field_activity_name)).setText("小区球场");
        Backend.click(save.get().findViewById(R.id.bt_save_field_activity_save));
        assertEquals(RealTimeDataActivity.class.getName(), shadowOf(Feet.finished(save)).getNextStartedActivity().getComponent().getClassName());
        JsonArray courts = server.db.getAsJsonArray("courts");
        JsonObject court = courts.get(courts.size() - 1).getAsJsonObject();
        assertEquals("小区球场", court.get("court_name").getAsString());
        assertEquals(6, court.getAsJsonArray("gps").size());
        // The saved outline keeps six decimals: corner A becomes "22.544000,114.055000" and corner
        // F becomes "22.543600,114.055000".
        assertEquals("22.544000,114.055000", court.getAsJsonArray("gps").get(0).getAsString());
        assertEquals("22.543600,114.055000", court.getAsJsonArray("gps").get(5).getAsString());
        JsonArray matches = server.db.getAsJsonArray("matches");
        JsonObject match = matches.get(matches.size() - 1).getAsJsonObject();
        // The new match points at the saved court, is running on the server, and both sensors are
        // in the running state.
        assertEquals(court.get("court_id"), match.get("courtId"));
        assertEquals("running", match.get("status").getAsString());
        assertEquals(SensorDevice.MATCH_RUNNING, feet.left.getMatchState());
        assertEquals(SensorDevice.MATCH_RUNNING, feet.right.getMatchState());
    }

    @Test
    public void anUndonePointIsTakenAgain() {
        MeasureSoccerFieldActivity activity = measure();
        String group = group(server);
        take(activity, group, 0);
        take(activity, group, 1);
        TextView b = activity.findViewById(R.id.tv_measure_activity_point_b);
        // B's label shows the taken color and turns white once B is undone.
        assertEquals(0xFF36374C, b.getCurrentTextColor());

        Feet.wait(1000);
        Backend.click(activity.findViewById(R.id.bt_measure_activity_back));
        Backend.await(() -> b.getCurrentTextColor() == 0xFFFFFFFF);
        assertEquals("B", server.received.get("v2/court/returnBackLastPoint").get("position"));
        // Only B is removed; A keeps its fix.
        assertFalse(points(group).has("B"));
        assertEquals("22.544000,114.055000", points(group).get("A").getAsString());

        // walked on a little: B is taken where the user stands now
        take(activity, group, 1, 22.5440, 114.0557);
        assertEquals("22.544000,114.055700", points(group).get("B").getAsString());
    }

    @Test
    public void aFootThatCannotStartCancelsTheMatch() {
        // Builds group "g1-1" with corners A–D straight in the server's db, so the save screen can
        // be opened without measuring.
        JsonObject points = new JsonObject();
        for (int i = 0; i < 4; i++) {
            points.addProperty("ABCD".substring(i, i + 1), CORNERS[i][0] + "," + CORNERS[i][1]);
        }
        JsonObject group = new JsonObject();
        group.addProperty("gpsGroupId", "g1-1");
        group.addProperty("userId", 1);
        group.add("points", points);
        server.db.getAsJsonArray("gpsGroups").add(group);
        // the right foot still holds a match it never stopped
        feet.right.setMatchState(SensorDevice.MATCH_RUNNING);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveFieldActivity.class).putExtra("gpsGroupId", "g1-1");
        final SaveFieldActivity save = Robolectric.buildActivity(SaveFieldActivity.class, intent).setup().get();
        ((EditText) save.findViewById(R.id.et_save_field_activity_name)).setText("小区球场");
        Backend.click(save.findViewById(R.id.bt_save_field_activity_save));
        // The save tries to start, then ends the match with isValid "0".
        Backend.await(() -> server.received.containsKey("v2/match/finishMatch"));
        assertEquals("0", server.received.get("v2/match/finishMatch").get("isValid"));
        // Waits until the local matching flag clears. After that, no server match may still be
        // running, no screen is started, and the save screen stays open.
        Backend.await(() -> !MatchInfo.getBooleanMes(MatchInfo.isMatching));
        for (JsonElement e : server.db.getAsJsonArray("matches")) {
            assertFalse(e.getAsJsonObject().has("status") && e.getAsJsonObject().get("status").getAsString().equals("running"));
        }
        assertNull(shadowOf(save).getNextStartedActivity());
        assertFalse(save.isFinishing());
    }
}
