/*
 * Checks how MyReceiver handles the broadcasts JPush sends. A registration broadcast stores its id
 * in MyReceiver.regId. An opened notification carries a JSON extra and is routed by its code
 * field. open sends that broadcast, drains the main looper so the receiver runs, and returns the
 * activity start it caused, or null.
 */
package com.welvizo.magicsoccer.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvizo.magicsoccer.ui.community.activity.LetterBoxActivity;
import com.welvizo.magicsoccer.ui.match.activity.SoccerFieldDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /** 点开一条推送通知:JPush 发给应用的广播 */
    private static Intent open(Application app, String extra) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
        // The start is read from the application's shadow, because the receiver starts activities
        // from a non-activity context.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aMatchNotificationOpensTheMatchDetail() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reg-1", MyReceiver.regId);

        Intent next = open(app, "{\"code\":4001,\"matchId\":7}");
        assertEquals(SoccerFieldDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("matchId", 0));
        // The mask isolates the NEW_TASK bit, so other flags on the intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void otherCodesOpenTheLetterBoxAndQuietOnesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Code 4002 must start nothing; null means no activity start was queued.
        assertNull(open(app, "{\"code\":4002}"));

        Intent next = open(app, "{\"code\":5123}");
        assertEquals(LetterBoxActivity.class.getName(), next.getComponent().getClassName());
        // The letter box receives the whole JSON extra unchanged under the same key.
        assertEquals("{\"code\":5123}", next.getStringExtra("cn.jpush.android.EXTRA"));
    }
}
