/*
 * Tests the main screen with user 1 logged in and a fixed location taken from system properties.
 * startMain builds MainActivity and waits until both the appConfig and currentMatch requests have
 * reached the server. The tests cover restoring a paused match and switching tabs, a refused
 * config that leaves the screen unchanged, a profile edit that shows on the Me tab after pause and
 * resume, and logout, which clears stored state and returns to login.
 */
package com.welvizo.magicsoccer.v2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.login.activity.LoginActivity;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.ui.more.activity.SetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // 用户 1 已登录
        UserInfo.setStringMes(UserInfo.user_token, "token-1");
        UserInfo.setIntMes(UserInfo.user_id, 1);
        // These properties supply the location the app reports, and the lat value is checked as it
        // arrives in the appConfig form.
        System.setProperty("location.lat", "22.5431");
        System.setProperty("location.lon", "114.0579");
    }

    @After
    public void tearDown() {
        // The properties are cleared so that later tests in the same JVM do not inherit this
        // location.
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
    }

    private ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Both requests are awaited because the tests read results of both: the config
        // (service_versions) and the restored match.
        Backend.await(() -> server.received.containsKey("appConfig") && server.received.containsKey("v2/match/currentMatch"));
        return main;
    }

    private TextView meText(MainActivity main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void theMainScreenHasThreeTabsTakesTheConfigAndRestoresTheRunningMatch() {
        JsonObject match = new JsonObject();
        match.addProperty("match_id", 900);
        match.addProperty("userId", 1);
        match.addProperty("status", "pause");
        // The match is seeded in the server database before the screen starts. Restoring it must
        // set matchId 900, mark the match as both running and paused, and store this timestamp as
        // a string.
        match.addProperty("time_begin", 1700000000000L);
        server.db.getAsJsonArray("matches").add(match);

        // 两只脚已是服务器的最新固件:启动时不提示升级
        BleInfo.setStringMes(BleInfo.left_versions, "2");
        // Both versions equal the server's "2", so any shown dialog other than a progress dialog,
        // such as an upgrade prompt, fails the loop below.
        BleInfo.setStringMes(BleInfo.right_versions, "2");
        final MainActivity main = startMain().get();
        Backend.await(() -> MatchInfo.getIntMes(MatchInfo.matchId) == 900);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown instanceof ProgressDialog);
        }
        assertTrue(MatchInfo.getBooleanMes(MatchInfo.isMatching));
        assertTrue(MatchInfo.getBooleanMes(MatchInfo.isPauseMatching));
        assertEquals("1700000000000", MatchInfo.getStringMes(MatchInfo.matchStartTimeStamp));
        assertEquals("2", BleInfo.getStringMes(BleInfo.service_versions));
        assertEquals("22.5431", server.received.get("appConfig").get("lat"));

        ViewPager pager = main.findViewById(R.id.vp_main_activity_show);
        // The pages are home at 0, match at 1 and me at 2; each tab click must move the pager and
        // mark its own tab as selected.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.tv_main_activity_home).isSelected());
        Backend.click(main.findViewById(R.id.tv_main_activity_me));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_main_activity_me).isSelected());
        // The profile arrives asynchronously after the tab opens, so the nickname is awaited
        // before the other fields are read.
        Backend.await(() -> "小林".contentEquals(meText(main, R.id.tv_me_fragment_nickname).getText()));
        assertEquals("周末踢球", meText(main, R.id.tv_me_fragment_sign).getText().toString());
        assertEquals(main.getString(R.string.device_already_bind), meText(main, R.id.tv_me_fragment_device).getText().toString());
        Backend.click(main.findViewById(R.id.tv_main_activity_match));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aRefusedConfigLeavesTheMainScreenAsItIs() {
        // Removing appConfig from the database makes the server refuse that request.
        // service_versions then stays empty, and the screen neither closes nor leaves page 0.
        server.db.remove("appConfig");
        MainActivity main = startMain().get();
        assertEquals("", BleInfo.getStringMes(BleInfo.service_versions));
        assertTrue(!main.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main_activity_show)).getCurrentItem());
    }

    @Test
    public void anEditedProfileShowsOnTheMeTab() {
        ActivityController<MainActivity> controller = startMain();
        final MainActivity main = controller.get();
        Backend.click(main.findViewById(R.id.tv_main_activity_me));
        Backend.await(() -> "小林".contentEquals(meText(main, R.id.tv_me_fragment_nickname).getText()));
        Backend.click(main.findViewById(R.id.v_me_fragment_edit_info));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The Me tab must pass type 2 to the edit screen.
        assertEquals(2, intent.getIntExtra("type", -1));
        final EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
        Backend.await(() -> "小林".contentEquals(((EditText) edit.findViewById(R.id.et_edit_info_activity_nickname)).getText()));
        ((EditText) edit.findViewById(R.id.et_edit_info_activity_nickname)).setText("林队长");
        ((EditText) edit.findViewById(R.id.et_edit_info_activity_description)).setText("周三晚上也踢");
        Backend.click(edit.findViewById(R.id.tv_edit_info_activity_ok));
        Backend.await(() -> edit.isFinishing());
        // Saving must only close the edit screen and must not open anything else.
        assertNull(shadowOf(edit).getNextStartedActivity());

        // Pausing and resuming the main screen is what makes the Me tab reload and show the saved
        // nickname and signature.
        controller.pause().resume();
        Backend.await(() -> "林队长".contentEquals(meText(main, R.id.tv_me_fragment_nickname).getText()));
        assertEquals("周三晚上也踢", meText(main, R.id.tv_me_fragment_sign).getText().toString());
    }

    @Test
    public void loggingOutClearsTheUserAndReturnsToLogin() {
        final MainActivity main = startMain().get();
        Backend.click(main.findViewById(R.id.tv_main_activity_me));
        Backend.click(main.findViewById(R.id.iv_me_fragment_set));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        // The alias is set first, so that its clearing by logout can be seen below.
        JPushInterface.setAlias(main, 9999, "1");
        SetActivity set = Robolectric.buildActivity(SetActivity.class, intent).setup().get();
        Backend.click(set.findViewById(R.id.rl_set_activity_exit));
        assertEquals("", UserInfo.getStringMes(UserInfo.user_token));
        assertEquals("", BleInfo.getStringMes(BleInfo.device_sn));
        assertNull(JPushInterface.getAlias());
        assertTrue(set.isFinishing());
        // The main screen also finishes, so the login screen is not stacked on top of it.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
