/*
 * Tests of the login flows: SMS-code login for a new and a known number, a refused wrong code, a
 * stored token, WeChat login that first binds a phone, and registration. `requestCode` types a
 * number, presses the get-code button and waits for the "sent" toast. `smsCode` then reads the
 * issued code from the server's "smsCodes" table, and `loginWith` chains both before pressing
 * login and waiting for the loading dialog to close. `startedScreen` drains the activity's started
 * intents to find the screen it went to. `setUp` resets the WeChat test account to null, so only
 * the WeChat test supplies an account.
 */
package com.welvizo.magicsoccer.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.activity.RegisterActivity;
import com.welvizo.magicsoccer.ui.login.activity.BIndPhoneActivity;
import com.welvizo.magicsoccer.ui.login.activity.LoginActivity;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.widget.CountDownButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Compared by class name against the component of started intents.
     */
    private static final String MAIN = "com.welvizo.magicsoccer.v2.MainActivity";
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // A null account here; the WeChat test replaces it with a filled map before opening the
        // login screen.
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, null);
    }

    /** The screen the activity started last (skipping the permission request, which names none). */
    private static String startedScreen(Activity activity) {
        Intent intent;
        // Each call removes an intent from the queue, so a second call sees only later starts.
        // Intents without a component are skipped, and an empty queue yields null.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    /** The code the backend stand-in issued for this number. */
    private String smsCode(String mobile) {
        // Reads smsCodes[mobile].code. If no code was issued for that number, `getAsJsonObject`
        // gives null and `.get` throws.
        return server.db.getAsJsonObject("smsCodes").getAsJsonObject(mobile).get("code").getAsString();
    }

    /** Types the number, asks for a code and waits for the "sent" toast. */
    private void requestCode(final android.app.Activity activity, int phoneId, int buttonId, String mobile) {
        ((EditText) activity.findViewById(phoneId)).setText(mobile);
        Backend.click(activity.findViewById(buttonId));
        // Succeeds only when the latest toast equals the "sent" string, so an error toast keeps it
        // waiting.
        Backend.await(() -> activity.getString(R.string.verification_already_sent_please_check).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in with the issued code, or with that code's last digit changed when wrong. */
    private LoginActivity loginWith(String mobile, boolean wrong) {
        final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        requestCode(activity, R.id.et_login_activity_phone, R.id.bt_login_activity_getCode, mobile);
        // A running (unfinished) countdown shows the code request was accepted.
        assertFalse(((CountDownButton) activity.findViewById(R.id.bt_login_activity_getCode)).isFinish());
        String code = smsCode(mobile);
        if (wrong) {
            // Keeps the first five characters and bumps the sixth digit modulo 10, e.g. "123459"
            // becomes "123450". It needs a code of at least six characters with a digit at index
            // 5.
            code = code.substring(0, 5) + (code.charAt(5) - '0' + 1) % 10;
        }
        ((EditText) activity.findViewById(R.id.et_login_activity_code)).setText(code);
        Backend.click(activity.findViewById(R.id.bt_login_activity_login));
        // Waits until the login request has reached the server and the latest dialog exists and is
        // no longer showing, so the assertions run after the response has been applied.
        Backend.await(() -> server.received.containsKey("v2/user/login") && ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void aNewUserLogsInWithAnSmsCodeAndGoesOnToCompleteTheProfile() {
        // This number is unknown to the server, so it gets id 6, token "token-6" and push alias
        // "6", and goes to profile editing.
        LoginActivity activity = loginWith("13800000006", false);
        assertTrue(activity.isFinishing());
        assertEquals(EditInfoActivity.class.getName(), startedScreen(activity));
        assertEquals("token-6", UserInfo.getStringMes(UserInfo.user_token));
        assertEquals(6, UserInfo.getIntMes(UserInfo.user_id));
        assertEquals("6", JPushInterface.getAlias());
    }

    @Test
    public void aKnownUserLogsInToTheMainScreenWithTheBoundDevice() {
        LoginActivity activity = loginWith("13800000001", false);
        assertEquals(MAIN, startedScreen(activity));
        assertEquals("小林", UserInfo.getStringMes(UserInfo.nickname));
        assertEquals("SN10001", BleInfo.getStringMes(BleInfo.device_sn));
        assertEquals("MS-L-10001", BleInfo.getStringMes(BleInfo.left_ble_name));
        assertEquals("123456", BleInfo.getStringMes(BleInfo.device_pin));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        LoginActivity activity = loginWith("13800000001", true);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After a refused code no screen is started and the stored token stays empty.
        assertNull(startedScreen(activity));
        assertEquals("", UserInfo.getStringMes(UserInfo.user_token));
    }

    @Test
    public void aStoredTokenGoesStraightToTheMainScreen() {
        // With a token already stored, setup alone finishes the login screen and opens the main
        // screen, with no click needed.
        UserInfo.setStringMes(UserInfo.user_token, "token-1");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(MAIN, startedScreen(activity));
    }

    @Test
    public void aWeChatAccountWithoutPhoneBindsOneThenLogsInDirectly() throws InterruptedException {
        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-union-9");
        account.put("name", "微信球友");
        account.put("iconurl", "http://127.0.0.1/icon.png");
        // The account's "uid" is what reaches the server as "wxUnionid", as asserted below.
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, account);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Backend.click(login.findViewById(R.id.iv_login_activity_weixin));
        // Waits until the latest dialog is the login hint dialog, identified by its OK button.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_login_hint_dialog_ok) != null);
        assertEquals("wx-union-9", server.received.get("v2/user/wx_qq_login").get("wxUnionid"));
        Dialog hint = ShadowDialog.getLatestDialog();
        Backend.click(hint.findViewById(R.id.bt_login_hint_dialog_ok));
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BIndPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx", bind.getStringExtra("type"));

        // Built from the hint's intent so that the "type" = "wx" extra reaches the bind screen.
        final BIndPhoneActivity activity = Robolectric.buildActivity(BIndPhoneActivity.class, bind).setup().get();
        requestCode(activity, R.id.et_bind_phone_activity_phone, R.id.bt_bind_phone_activity_getCode, "13900000009");
        ((EditText) activity.findViewById(R.id.et_bind_phone_activity_code)).setText(smsCode("13900000009"));
        Backend.click(activity.findViewById(R.id.ll_bind_phone_activity_login));
        Backend.await(() -> activity.isFinishing());
        assertEquals(MAIN, startedScreen(activity));
        assertEquals("微信球友", UserInfo.getStringMes(UserInfo.nickname));
        JsonObject user = null;
        // Finds the user that binding created by its mobile. If none exists, `user` stays null and
        // the next assertion throws.
        for (JsonElement e : server.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals("13900000009")) {
                user = e.getAsJsonObject();
            }
        }
        assertEquals("wx-union-9", user.get("wxUnionid").getAsString());
        assertEquals(user.get("id").getAsInt(), UserInfo.getIntMes(UserInfo.user_id));

        // Clearing the token keeps the next login screen from skipping straight to main, so the
        // second WeChat press is what logs in. The union id is now bound, so it finishes directly
        // without the hint.
        UserInfo.setStringMes(UserInfo.user_token, "");
        // 1100 ms leaves 100 ms beyond the one-second window.
        Thread.sleep(1100); // 一秒内再点同一个按钮会被当成连点
        final LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        Backend.click(again.findViewById(R.id.iv_login_activity_weixin));
        Backend.await(() -> again.isFinishing());
        assertEquals(MAIN, startedScreen(again));
    }

    @Test
    public void registeringANewNumberGoesOnToCompleteTheProfile() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The right-hand header button opens registration.
        Backend.click(login.findViewById(R.id.ll_base_right));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        requestCode(activity, R.id.et_register_activity_phone, R.id.bt_register_activity_getCode, "13900000001");
        ((EditText) activity.findViewById(R.id.et_register_activity_code)).setText(smsCode("13900000001"));
        Backend.click(activity.findViewById(R.id.bt_register_activity_register));
        Backend.await(() -> activity.isFinishing());
        assertEquals(EditInfoActivity.class.getName(), startedScreen(activity));
        // The registered number becomes user id 7.
        assertEquals(7, UserInfo.getIntMes(UserInfo.user_id));
    }
}
