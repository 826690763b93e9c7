/*
 * Covers app launch. After 1 s, StartActivity opens AdvertisementActivity and finishes itself. On
 * a first run the ad screen shows a consent dialog whose two links open InfoAffirmActivity with
 * type 0 and type 2. Agreeing stores is_hint_affirm = 1, and a countdown then leads to
 * LoginActivity. Declining must end the process with exit status 0, which the test catches through
 * a SecurityManager. Destroying the launcher screen within its first second must leave nothing
 * started later.
 */
package com.welvizo.magicsoccer.v2.ui.start;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.ui.activity.InfoAffirmActivity;
import com.welvizo.magicsoccer.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The launcher screen, then the ad screen with its consent dialog on a first run. */
    private AdvertisementActivity startToConsent() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // Advancing 1 s runs the launcher's delayed start.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        return Robolectric.buildActivity(AdvertisementActivity.class, next).setup().get();
    }

    @Test
    public void leavingTheLauncherScreenWithinItsSecondOpensNothingLater() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // The screen is destroyed before its second is up; advancing the looper afterwards must
        // still start nothing.
        start.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }

    @Test
    public void firstRunConsentOpensTheTermsThenAgreeingLeadsToLogin() {
        AdvertisementActivity ad = startToConsent();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_affirm_dialog_text);
        Spanned spanned = (Spanned) text.getText();
        // Both links are ClickableSpans in text order: agreement first, privacy second.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("用户协议书", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("隐私保护政策", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        // Calling onClick directly skips locating the span by touch.
        links[0].onClick(text);
        Intent terms = shadowOf(ad).getNextStartedActivity();
        assertEquals(InfoAffirmActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(0, terms.getIntExtra("type", -1));
        links[1].onClick(text);
        assertEquals(2, shadowOf(ad).getNextStartedActivity().getIntExtra("type", -1));

        Backend.click(dialog.findViewById(R.id.bt_affirm_dialog_ok));
        // Agreeing stores the flag at once, before any looper time passes.
        assertEquals(1, AppInfo.getIntMes(AppInfo.is_hint_affirm));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // One second after agreeing the label reads "2跳过"; two more seconds open LoginActivity and
        // finish the ad screen.
        assertEquals("2跳过", ((TextView) ad.findViewById(R.id.tv_advertisement_activity_jump)).getText().toString());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void decliningTheConsentEndsTheApp() {
        AdvertisementActivity ad = startToConsent();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // System.exit consults checkExit, which throws here and keeps the test JVM alive.
        // checkPermission is emptied so that other checks pass, and the old manager is restored in
        // finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.bt_affirm_dialog_cancel).performClick();
            // Reached only if the cancel click returns without exiting.
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Declining leaves the consent flag at 0 and starts no activity.
        assertEquals(0, AppInfo.getIntMes(AppInfo.is_hint_affirm));
        assertNull(shadowOf(ad).getNextStartedActivity());
    }
}
