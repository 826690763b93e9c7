/*
 * Robolectric tests of the feedback screen, run against the in-process backend from Backend.start,
 * whose received map keeps each posted form under its path. One test picks the third radio button,
 * types padded text and taps OK. It then waits for the screen to close and checks the suggestion
 * form and the success toast. The other test types only spaces and checks that a prompt toast
 * appears, that nothing is posted and that the screen stays open.
 */
package com.welvizo.magicsoccer.ui.more;

import android.widget.EditText;

import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.more.activity.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // User id 1 is stored here because the screen sends it as the form's userId, which is
        // checked as "1".
        UserInfo.setIntMes(UserInfo.user_id, 1);
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenConfirms() {
        final ReportActivity activity = Robolectric.setupActivity(ReportActivity.class);
        Backend.click(activity.findViewById(R.id.rb_report_activity_3));
        ((EditText) activity.findViewById(R.id.et_report_activity_text)).setText("  传感器偶尔断开  ");
        Backend.click(activity.findViewById(R.id.bt_report_activity_ok));

        // The click does not wait for the request, so the test waits for the screen to finish
        // before it reads the form from received.
        Backend.await(() -> activity.isFinishing());
        Map<String, String> form = server.received.get("v2/user/suggestion");
        assertEquals("传感器偶尔断开", form.get("content"));
        // Choosing rb_report_activity_3 must map to this type string in the form.
        assertEquals("新功能建议", form.get("type"));
        assertEquals("1", form.get("userId"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        ReportActivity activity = Robolectric.setupActivity(ReportActivity.class);
        ((EditText) activity.findViewById(R.id.et_report_activity_text)).setText("   ");
        Backend.click(activity.findViewById(R.id.bt_report_activity_ok));

        // Text of only spaces counts as empty, and the prompt comes from the app's own string
        // resource.
        assertEquals(activity.getString(R.string.please_input_report_body), ShadowToast.getTextOfLatestToast());
        assertFalse(server.received.containsKey("v2/user/suggestion"));
        // The screen must stay open so the user can still type.
        assertTrue(!activity.isFinishing());
    }
}
