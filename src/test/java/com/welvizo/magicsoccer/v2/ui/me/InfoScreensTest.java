/*
 * Checks screens that only show fixed text, without starting the backend. InfoAffirmActivity picks
 * its title and body from the "type" extra: 0 shows the user agreement and 2 shows the privacy
 * policy. MeAboutActivity opens that screen with each of these types. NounsActivity shows the
 * nouns_text string, and RadarDetailActivity lays out one TextView per radar_detail entry.
 */
package com.welvizo.magicsoccer.v2.ui.me;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.activity.InfoAffirmActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.RadarDetailActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.MeAboutActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.NounsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void infoAffirmShowsTheAgreementOrThePrivacyPolicyByType() {
        // Type 0 gives the agreement title and a body containing its welcome line; type 2 gives
        // the privacy title and exactly privacy_affirm_text.
        InfoAffirmActivity agreement = Robolectric.buildActivity(InfoAffirmActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        assertEquals("用户协议", text(agreement, R.id.tv_base_title));
        assertTrue(text(agreement, R.id.textView9).contains("欢迎使用本应用"));

        InfoAffirmActivity privacy = Robolectric.buildActivity(InfoAffirmActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        assertEquals("隐私政策", text(privacy, R.id.tv_base_title));
        assertEquals(privacy.getString(R.string.privacy_affirm_text), text(privacy, R.id.textView9));

        // Cancel finishes the screen.
        Backend.click(privacy.findViewById(R.id.bt_info_affirm_cancel));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void aboutOpensTheDisclaimerAndThePrivacyPolicy() {
        MeAboutActivity about = Robolectric.setupActivity(MeAboutActivity.class);
        // The clause row starts type 0. The default of -1 in getIntExtra tells a missing extra
        // apart from 0.
        Backend.click(about.findViewById(R.id.rl_me_about_activity_exception_clause));
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(InfoAffirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));

        Backend.click(about.findViewById(R.id.rl_me_about_activity_affirm));
        assertEquals(2, shadowOf(about).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void glossaryAndRadarDetailShowTheirTexts() {
        NounsActivity nouns = Robolectric.setupActivity(NounsActivity.class);
        // The glossary text is the first child of the first child of fl_base_content.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) nouns.findViewById(R.id.fl_base_content)).getChildAt(0);
        assertEquals(nouns.getString(R.string.nouns_text), ((TextView) scroll.getChildAt(0)).getText().toString());

        RadarDetailActivity radar = Robolectric.setupActivity(RadarDetailActivity.class);
        LinearLayout group = radar.findViewById(R.id.ll_radar_detail_activity_group);
        String[] details = radar.getResources().getStringArray(R.array.radar_detail);
        // The count is fixed at 6, and each child is then matched to the array entry at the same
        // index.
        assertEquals(6, group.getChildCount());
        for (int i = 0; i < details.length; i++) {
            assertEquals(details[i], ((TextView) group.getChildAt(i)).getText().toString());
        }
    }
}
