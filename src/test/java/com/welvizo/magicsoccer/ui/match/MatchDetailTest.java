/*
 * Exercises the match list, match detail, mood entry, share screen and unknown-match paths against
 * a local backend started before each test, with user 1 and a nickname stored in UserInfo. The
 * list tests open MatchActivity and check row content, ordering, the click into the detail and the
 * empty state for a user without matches. Most detail tests go through the detail helper, which
 * blocks until the summary, data and heat-map fragments all hold their beans before any view is
 * read. Many tests also read server.received, keyed by request path, to check the form fields a
 * screen sent.
 */
package com.welvizo.magicsoccer.ui.match;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.match.activity.SoccerFieldDetailActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.MatchActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.MatchDetailShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    /**
     * Each test gets the server from setUp; its received map is keyed by request path with string
     * form values, and its db holds the JSON the screens read and write.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // User 1 owns the three matches the list test expects;
        // aUserWithoutMatchesSeesTheEmptyState switches to user 3 after this.
        UserInfo.setIntMes(UserInfo.user_id, 1);
        UserInfo.setStringMes(UserInfo.nickname, "小林");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The match id travels as the matchId intent extra, and setup() returns before the beans are
     * filled, so reading any fragment view before this wait would race the backend calls.
     */
    private static SoccerFieldDetailActivity detail(int matchId) {
        final SoccerFieldDetailActivity a = Robolectric.buildActivity(SoccerFieldDetailActivity.class,
                new Intent().putExtra("matchId", matchId)).setup().get();
        Backend.await(() -> a.summarizeFragment.matchSituationBean != null && a.dataFragment.matchDetailDataBean != null
                && a.subentryHeatMapsFragment.matchDetailHotMapBean != null);
        return a;
    }

    @Test
    public void theListShowsMyMatchesNewestFirstAndOpensTheDetail() {
        MatchActivity activity = Robolectric.setupActivity(MatchActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rv_match_item_fragment_show);
        // User 1 has three rows, ordered newest first: row 0 is the latest date and row 2 the
        // earliest, which the two date checks assert.
        Backend.await(() -> list.getChildCount() == 3);

        View first = list.getChildAt(0);
        assertEquals("2024-05-25 19:30", text(first, R.id.tv_match_fragment_item_date));
        assertEquals("深圳湾体育公园", text(first, R.id.tv_match_fragment_item_court));
        assertEquals("77", text(first, R.id.tv_match_fragment_item_grade));
        assertEquals("45:00", text(first, R.id.tv_match_fragment_item_time));
        assertEquals("阵雨25 \u2103", text(first, R.id.tv_match_fragment_item_weather));
        assertEquals("2024-05-11 09:30", text(list.getChildAt(2), R.id.tv_match_fragment_item_date));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_match_item_fragment_no_match).getVisibility());
        // The list request sent the stored user id as form field userId, which arrives as the
        // string 1.
        assertEquals("1", server.received.get("v2/match/matchList").get("userId"));

        // Row 1 is match 102, so the click must start the detail screen with 102 in the matchId
        // extra.
        Backend.click(list.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoccerFieldDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("matchId", 0));
    }

    @Test
    public void aUserWithoutMatchesSeesTheEmptyState() {
        // User 3 owns no matches, so the empty-state layout turns visible and the adapter reports
        // zero items.
        UserInfo.setIntMes(UserInfo.user_id, 3);
        final MatchActivity activity = Robolectric.setupActivity(MatchActivity.class);
        Backend.await(() -> activity.findViewById(R.id.ll_match_item_fragment_no_match).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_match_item_fragment_show)).getAdapter().getItemCount());
    }

    @Test
    public void eachDetailPageShowsThatMatchsFigures() {
        SoccerFieldDetailActivity a = detail(102);
        View summary = a.summarizeFragment.getView();
        assertEquals("2024-05-18 16:00", text(summary, R.id.tv_summarize_fragment_date));
        assertEquals("深圳市南山区南山大道南山文体中心", text(summary, R.id.tv_summarize_fragment_court));
        assertEquals("评分：81", text(summary, R.id.tv_summarize_fragment_grade));
        // Advice and style share one TextView, joined by a newline.
        assertEquals("回防速度可以再快一些\n进攻组织型", text(summary, R.id.tv_summarize_fragment_advice_style));

        View data = a.dataFragment.getView();
        assertEquals("5", text(data, R.id.tv_data_fragment_shoot_times_total));
        assertEquals("24", text(data, R.id.tv_data_fragment_short_pass_times_total));
        assertEquals("走路 1.35km", text(data, R.id.tv_data_fragment_run_title_1));

        LinearLayout maps = a.subentryHeatMapsFragment.llSubentryHeatMapsFragment;
        // Six heat-map items are expected; the first title is compared against a string resource
        // and the last against a literal.
        assertEquals(6, maps.getChildCount());
        assertEquals(a.getString(R.string.real_time_speed), text(maps.getChildAt(0), R.id.tv_hot_maps_item_title));
        assertEquals("跑动轨迹", text(maps.getChildAt(5), R.id.tv_hot_maps_item_title));
        // The heat-map request carried the same match id the intent supplied.
        assertEquals("102", server.received.get("v2/match/matchDetailHotmap").get("matchId"));
    }

    @Test
    public void aMatchWithoutEnergyFiguresStillShowsItsData() {
        // Before the screen loads, match 102's energy array in the backend data is replaced with
        // four zeros, showing that an all-zero breakdown still lets the touch-ball total of 50
        // appear.
        for (JsonElement m : server.db.getAsJsonArray("matches")) {
            if (m.getAsJsonObject().get("match_id").getAsInt() == 102) {
                m.getAsJsonObject().getAsJsonObject("matchResult").add("energy", new Gson().toJsonTree(new double[]{0, 0, 0, 0}));
            }
        }
        SoccerFieldDetailActivity a = detail(102);
        assertEquals("50", text(a.dataFragment.getView(), R.id.tv_data_fragment_touch_ball_time_total));
    }

    @Test
    public void aSavedMoodShowsOnTheMoodPage() {
        final SoccerFieldDetailActivity a = detail(102);
        final View prompt = a.findViewById(R.id.tv_mood_record_fragment_no_mood);
        // With no mood saved, the prompt is visible, and clicking it opens the create dialog.
        assertEquals(View.VISIBLE, prompt.getVisibility());

        Backend.click(prompt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Chooses the first mood option and types a message before confirming.
        Backend.click(dialog.findViewById(R.id.tv_create_mood_dialog_item_1));
        ((EditText) dialog.findViewById(R.id.et_create_mood_dialog_body)).setText("跑得很累,但赢了");
        Backend.click(dialog.findViewById(R.id.bt_create_mood_dialog_ok));

        Backend.await(() -> a.findViewById(R.id.rl_mood_record_fragment_mood).getVisibility() == View.VISIBLE);
        assertFalse(dialog.isShowing());
        assertEquals("兴奋", text(a.getWindow().getDecorView(), R.id.tv_mood_mood_record_fragment_mood));
        assertEquals("跑得很累,但赢了", text(a.getWindow().getDecorView(), R.id.tv_mood_mood_record_fragment_message));
        assertEquals("晴", text(a.getWindow().getDecorView(), R.id.tv_mood_mood_record_fragment_weather));
        // Once a mood is shown, the prompt is hidden, so the page never shows both at once.
        assertEquals(View.GONE, prompt.getVisibility());
        Map<String, String> form = server.received.get("v2/match/addMood");
        assertEquals("102", form.get("matchId"));
        // The addMood form carries matchId but no weather field, yet the page shows a weather
        // value, so that value does not come from this form.
        assertFalse(form.containsKey("weather"));
        assertEquals(a.getString(R.string.add_mood_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareScreenBuildsItsPagesFromTheDetail() {
        SoccerFieldDetailActivity a = detail(102);
        // The same intent the detail starts is used to build the share screen, so its pages are
        // built from what the detail passed along.
        Backend.click(a.findViewById(R.id.ll_base_right));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchDetailShareActivity.class.getName(), next.getComponent().getClassName());

        Activity share = Robolectric.buildActivity(MatchDetailShareActivity.class, next).setup().get();
        View root = share.getWindow().getDecorView();
        assertEquals("小林", text(root, R.id.tv_match_detail_share_activity_nickname));
        assertEquals("评分:81", text(root, R.id.tv_match_detail_share_activity_grade));
        assertEquals("5", text(root, R.id.tv_match_detail_share_activity_shoot_times));
        // The share screen's run distance must equal the data fragment's totalDis rendered with
        // String.valueOf, so both screens show the same figure.
        assertEquals(String.valueOf(a.dataFragment.totalDis), text(root, R.id.tv_match_detail_share_activity_run_distance));
        // 基础热力图 + 实时速度、累计跑动、跑动轨迹
        assertEquals(4, ((ViewPager) share.findViewById(R.id.vp_match_detail_share_activity_show)).getAdapter().getCount());

        assertEquals("微信", text(root, R.id.iv_match_detail_share_activity_wechat));
        assertEquals("微博", text(root, R.id.iv_match_detail_share_activity_sina));
        // Tapping the WeChat item ends with the share-success toast.
        Backend.click(share.findViewById(R.id.iv_match_detail_share_activity_wechat));
        assertEquals(share.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownMatchShowsTheServersMessage() {
        // Match 999 does not exist on the backend; the server's message is shown as a toast and
        // the summary stays blank.
        final SoccerFieldDetailActivity a = Robolectric.buildActivity(SoccerFieldDetailActivity.class,
                new Intent().putExtra("matchId", 999)).setup().get();
        Backend.await(() -> "比赛不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_summarize_fragment_date));
        Backend.click(a.findViewById(R.id.ll_base_right));
        // After a failed load, the share action starts no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
