/*
 * Tests the ability, star-card and trend screens with user 1, grade 78 and a nickname stored
 * locally, against the in-process backend. The first test waits for the server values on the
 * ability screen, follows each button to the screen it starts, then opens the grade page to save
 * an image and share. The others cover the player card and its share and level list, the trend
 * charts, and an unknown user who gets the server's error message. tearDown deletes what saving
 * left under SAVE_DIR and removes /sdcard when it did not exist before the test.
 */
package com.welvizo.magicsoccer.v2.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.v2.ui.home.activity.CapacityValueActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.RadarDetailActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.SoccerCardActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.SoccerCardBaseActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.StarCardLevelActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.TotalGradeActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.TrendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbilityScreensTest {
    /** TotalGradeActivity saves under this fixed folder; the test removes what it made there. */
    private static final File SAVE_DIR = new File("/sdcard/BakerSoccer/");
    /**
     * A new instance is built per test, so this records whether /sdcard existed before that test
     * ran, and tearDown deletes the folder only when it did not.
     */
    private final boolean sdcardExisted = new File("/sdcard").exists();
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
        // Grade 78 is local data, yet it shows as the total on the ability screen and as "78分" on
        // the card.
        UserInfo.setIntMes(UserInfo.grade, 78);
        UserInfo.setStringMes(UserInfo.nickname, "小林");
    }

    @After
    public void tearDown() {
        // listFiles returns null when the folder is missing, and in that case there is nothing to
        // clean. The files go first because delete on a folder fails while it still has entries.
        File[] saved = SAVE_DIR.listFiles();
        if (saved != null) {
            for (File f : saved) {
                f.delete();
            }
            SAVE_DIR.delete();
        }
        if (!sdcardExisted) {
            new File("/sdcard").delete();
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void abilityScreenShowsTheServerValuesAndOpensTheGradePagesToSaveAndShare() {
        final CapacityValueActivity activity = Robolectric.setupActivity(CapacityValueActivity.class);
        final LinearLayout rows = activity.findViewById(R.id.ll_capacity_value_activity_show);
        // Nine rows appear once the ability data has arrived, and the first row is the
        // shoot-desire entry with value 84.
        Backend.await(() -> rows.getChildCount() == 9);
        // The userId sent is the value from UserInfo, so the unknown-user test changes only that
        // value.
        assertEquals("1", server.received.get("v2/user/userGlobalAbility").get("userId"));
        assertEquals("78", text(activity, R.id.tv_capacity_value_activity_total_soccer));
        assertEquals("已参加比赛5场", text(activity, R.id.tv_capacity_value_activity_soccer_hint));
        assertEquals("30", text(activity, R.id.tv_capacity_value_activity_shoot));
        assertEquals("75.3", text(activity, R.id.tv_capacity_value_activity_max_ball_speed));
        assertEquals("32.5", text(activity, R.id.tv_capacity_value_activity_distance));
        assertEquals("射门欲望", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_capacity_item_title)).getText().toString());
        assertEquals("84", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_capacity_item_num)).getText().toString());

        // Each click starts one activity, and getNextStartedActivity takes them in turn, so every
        // assertion sees only the click just made.
        Backend.click(activity.findViewById(R.id.iv_capacity_value_activity_detail));
        assertEquals(RadarDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Backend.click(activity.findViewById(R.id.bt_capacity_value_fragment_trend));
        assertEquals(TrendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Backend.click(activity.findViewById(R.id.tv_capacity_value_activity_star_card));
        assertEquals(SoccerCardBaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Backend.click(activity.findViewById(R.id.ll_base_right));
        Intent grades = shadowOf(activity).getNextStartedActivity();
        assertEquals(TotalGradeActivity.class.getName(), grades.getComponent().getClassName());

        // The grade page is built from the intent the ability screen started, and its fragment
        // view is awaited because it is added after setup.
        TotalGradeActivity total = Robolectric.buildActivity(TotalGradeActivity.class, grades).setup().get();
        Backend.await(() -> total.findViewById(R.id.tv_capacity_fragment_flexible) != null);
        assertEquals("30", text(total, R.id.tv_total_grade_fragment_shoot));
        assertEquals("小林", text(total, R.id.tv_total_grade_fragment_nickname));
        assertEquals("84", text(total, R.id.tv_capacity_fragment_shoot_desire));
        assertEquals("72", text(total, R.id.tv_capacity_fragment_flexible));

        // On this page the right title button saves an image, and exactly one file is expected in
        // SAVE_DIR afterwards.
        Backend.click(total.findViewById(R.id.ll_base_right));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SAVE_DIR.listFiles().length);

        Backend.click(total.findViewById(R.id.iv_total_grade_activity_wechat));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerCardShowsTheStarLevelAndSharesTheCard() {
        final SoccerCardBaseActivity base = Robolectric.setupActivity(SoccerCardBaseActivity.class);
        // The level text is filled asynchronously, so an empty text means the data has not arrived
        // yet.
        Backend.await(() -> text(base, R.id.tv_soccer_card_activity_level).length() > 0);
        assertEquals("银星球员", text(base, R.id.tv_soccer_card_activity_level));
        Backend.await(() -> ((ImageView) base.findViewById(R.id.iv_soccer_card_base_activity_show)).getDrawable() != null);
        assertEquals("24岁/176cm/68kg", text(base, R.id.tv_soccer_card_base_activity_age));
        assertEquals("球队:广州队", text(base, R.id.tv_soccer_card_base_activity_team));

        Backend.click(base.findViewById(R.id.iv_soccer_card_base_activity_detail));
        assertEquals(StarCardLevelActivity.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
        Backend.click(base.findViewById(R.id.ll_base_right));
        Intent cardIntent = shadowOf(base).getNextStartedActivity();

        final SoccerCardActivity card = Robolectric.buildActivity(SoccerCardActivity.class, cardIntent).setup().get();
        // The date and grade are asserted without waiting, so the card must show them as soon as
        // setup ends; the attribute values are awaited.
        assertEquals("2024-04-06获得", text(card, R.id.tv_soccer_card_activity_get_date));
        assertEquals("78分", text(card, R.id.tv_soccer_card_activity_total_grade));
        Backend.await(() -> text(card, R.id.tv_soccer_card_activity_sht).length() > 0);
        assertEquals("82", text(card, R.id.tv_soccer_card_activity_sht));
        assertEquals("60", text(card, R.id.tv_soccer_card_activity_def));
        Backend.click(card.findViewById(R.id.iv_soccer_card_activity_qq));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        StarCardLevelActivity levels = Robolectric.setupActivity(StarCardLevelActivity.class);
        final RecyclerView list = levels.findViewById(R.id.rv_star_card_level_activity_show);
        // Five levels are expected, and more than one child must be laid out before child 1, the
        // bronze level, can be read.
        Backend.await(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 1);
        assertEquals("铜星球员", ((TextView) list.getChildAt(1).findViewById(R.id.tv_star_level_item_name)).getText().toString());
        assertEquals("综合评分达到60分即可获得", ((TextView) list.getChildAt(1).findViewById(R.id.tv_star_level_item_grade)).getText().toString());
        Backend.await(() -> ((ImageView) list.getChildAt(1).findViewById(R.id.iv_star_level_item_img)).getDrawable() != null);
    }

    @Test
    public void trendChartsShowTheUsersHistory() {
        TrendActivity trend = Robolectric.setupActivity(TrendActivity.class);
        final LinearLayout charts = trend.findViewById(R.id.ll_achievement_fragment_show);
        Backend.await(() -> charts.getChildCount() == 4 && text(trend, R.id.tv_achievement_fragment_run_title_1).length() > 0);
        assertEquals("1", server.received.get("v2/user/userGlobalAbilityMaps").get("userId"));
        // The history request is sent with matchNumber "0".
        assertEquals("0", server.received.get("v2/match/matchHistory").get("matchNumber"));
        assertEquals("走路占比25.5%", text(trend, R.id.tv_achievement_fragment_run_title_1));
        assertEquals("冲刺占比10.5%", text(trend, R.id.tv_achievement_fragment_run_title_4));
        assertEquals("跑动距离", ((TextView) charts.getChildAt(0).findViewById(R.id.tv_line_chart_title)).getText().toString());
        assertEquals("传球次数", ((TextView) charts.getChildAt(3).findViewById(R.id.tv_line_chart_title)).getText().toString());
        LineChart passes = charts.getChildAt(3).findViewById(R.id.lc_line_chart_show);
        // The pass chart must plot six points from the user's history.
        assertEquals(6, ((LineDataSet) passes.getLineData().getDataSets().get(0)).getValues().size());
    }

    @Test
    public void anUnknownUserGetsTheServerMessage() {
        // User 99 is not known to the server, so its error text must appear as a toast, no rows
        // must be added, and the request must still have been sent.
        UserInfo.setIntMes(UserInfo.user_id, 99);
        CapacityValueActivity activity = Robolectric.setupActivity(CapacityValueActivity.class);
        Backend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_capacity_value_activity_show)).getChildCount());
        assertTrue(server.received.containsKey("v2/user/userGlobalAbility"));
    }
}
