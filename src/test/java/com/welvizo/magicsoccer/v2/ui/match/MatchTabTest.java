/*
 * Exercises the Match tab's screens under Robolectric against a BackendServer. Its db holds the
 * matches and users, and its received map records the parameters the app sent, keyed by endpoint
 * path. Each test opens a screen and uses Backend.await to wait for the list or text the server's
 * answer fills in. It then clicks through dialogs and follow-up screens, checking both what is
 * shown and what reached or changed on the server. Child screens are built from the intents their
 * parents started, and results are passed back by hand with receiveResult, innermost first.
 */
package com.welvizo.magicsoccer.v2.ui.match;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.community.activity.ChooseAddressActivity;
import com.welvizo.magicsoccer.ui.community.activity.CreateMatchShareActivity;
import com.welvizo.magicsoccer.ui.community.activity.MapActivity;
import com.welvizo.magicsoccer.ui.community.activity.ShareFriendActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.VsListActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.OrderSoccerActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.OrderSoccerDetailActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.RankingListActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.SoccerStarCardActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.VsActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.MyMatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Match tab's jobs: pick-up matches, organising one, my matches, rankings, VS and star players.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTabTest {
    /**
     * Set in setUp from Backend.start. Tests read server.db for stored matches and users, and
     * server.received for request parameters, which arrive as strings, e.g. "1" for matchId.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Signs in as user 1; the created match's creator and the my-matches list depend on this
        // id.
        UserInfo.setIntMes(UserInfo.user_id, 1);
        // The device location; the nearby test checks that latitude 22.5431 arrives as the
        // request's latitude parameter.
        System.setProperty("location.lat", "22.5431");
        System.setProperty("location.lon", "114.0579");
    }

    /**
     * System properties are global to the JVM, so they are cleared after each test to keep other
     * test classes from reading this location.
     */
    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, which would
     * throw here; tests that need a row right after data arrives wait for the holder first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items, not child views, and treats a missing adapter as 0, so awaits can poll
     * before the first answer sets one.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Scans the db's sqMatches array for the element whose id equals the argument and returns that
     * element itself, or null when none matches; e.g. sqMatch(1) is the match joined and quit in
     * the nearby test.
     */
    private JsonObject sqMatch(int id) {
        for (JsonElement e : server.db.getAsJsonArray("sqMatches")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private MatchFragment showMatchTab() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MatchFragment fragment = new MatchFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line; the
        // tab counts as ready once its list shows five matches.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final RecyclerView list = fragment.getView().findViewById(R.id.rv_match_fragment_show);
        Backend.await(() -> count(list) == 5);
        return fragment;
    }

    /**
     * Nearby list: a past match only toasts. A live one opens a dialog whose button joins, and
     * when the dialog is reopened it cancels; each time the row count is redrawn from the server.
     */
    @Test
    public void nearbyMatchesListAndJoinThenQuit() {
        MatchFragment fragment = showMatchTab();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_match_fragment_show);
        assertEquals("22.5431", server.received.get("v2/sqmatch/shequMatchList").get("latitude"));
        // 最早的一场已过期，点它只提示
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_community_match_item_overdue).getVisibility());
        Backend.click(row(list, 0));
        assertEquals("比赛已过期", ShadowToast.getTextOfLatestToast());

        // Row 1 is the first live match. The join and quit below move its count from 2 to 3 and
        // back to 2, and change match 1's member list on the server.
        View first = row(list, 1);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_community_match_item_overdue).getVisibility());
        assertEquals("开始日期: 2099-06-06", text(first, R.id.tv_community_match_item_date));
        assertEquals("2人已报名", text(first, R.id.tv_community_match_item_number));
        Backend.click(first);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("30/人", text(dialog.getWindow().getDecorView(), R.id.tv_match_dialog_price));
        assertEquals("我要报名", text(dialog.getWindow().getDecorView(), R.id.bt_match_dialog_join));
        Backend.click(dialog.findViewById(R.id.bt_match_dialog_join));
        Backend.await(() -> "3人已报名".equals(text(row(list, 1), R.id.tv_community_match_item_number)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(3, sqMatch(1).getAsJsonArray("members").size());

        // A successful join closes the dialog, so the row is clicked again to get a fresh dialog
        // showing the cancel text.
        Backend.click(row(list, 1));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消报名", text(dialog.getWindow().getDecorView(), R.id.bt_match_dialog_join));
        Backend.click(dialog.findViewById(R.id.bt_match_dialog_join));
        Backend.await(() -> "2人已报名".equals(text(row(list, 1), R.id.tv_community_match_item_number)));
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.received.get("v2/sqmatch/quitMatch").get("matchId"));
    }

    /**
     * A full match (2 of 2 joined) shows the refusal toast, keeps the dialog open and leaves match
     * 2's member list at two.
     */
    @Test
    public void joiningAFullMatchIsRefused() {
        MatchFragment fragment = showMatchTab();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_match_fragment_show);
        Backend.click(row(list, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2/2", text(dialog.getWindow().getDecorView(), R.id.tv_match_dialog_joined));
        Backend.click(dialog.findViewById(R.id.bt_match_dialog_join));
        Backend.await(() -> "报名人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals(2, sqMatch(2).getAsJsonArray("members").size());
    }

    /** Picks a date in the date dialog, and a time in the time dialog when asked. */
    private static void pick(Activity a, int row, int year, int month, int day) {
        Backend.click(a.findViewById(row));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based as in Calendar, so month 5 is June: pick(order, ..., 2099, 5, 20)
        // shows 2099-06-20.
        dialog.updateDate(year, month, day);
        Backend.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Opens the time dialog from the create screen's time row and confirms the given hour and
     * minute.
     */
    private static void pickTime(Activity a, int hour, int minute) {
        Backend.click(a.findViewById(R.id.rl_create_match_fragment_time));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        Backend.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Creates a match end to end: date, time, size and price, a place found by search and
     * confirmed on the map, two list dialogs, then the share screen's invite.
     */
    @Test
    public void organiseAMatchAtAPlaceFoundBySearchThenInviteFriends() {
        OrderSoccerActivity order = Robolectric.setupActivity(OrderSoccerActivity.class);
        pick(order, R.id.rl_create_match_fragment_date, 2099, 5, 20);
        assertEquals("2099-06-20", text(order.getWindow().getDecorView(), R.id.tv_create_match_fragment_date));
        pickTime(order, 19, 30);
        ((EditText) order.findViewById(R.id.et_create_match_fragment_people)).setText("10");
        ((EditText) order.findViewById(R.id.et_create_match_fragment_price)).setText("30");

        // 地点：搜索 → 选一个结果 → 地图上确认
        Backend.click(order.findViewById(R.id.rl_create_match_fragment_location));
        // The started intent is kept, and the address screen is built from it, so that screen's
        // result can be handed back to the order screen later.
        ShadowActivity.IntentForResult toChoose = shadowOf(order).getNextStartedActivityForResult();
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class, toChoose.intent).setup().get();
        EditText search = choose.findViewById(R.id.et_choose_address_activity_search);
        search.setText("香蜜湖");
        // Calling onEditorAction with the search action acts as pressing the keyboard's search
        // key, which starts the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = choose.findViewById(R.id.rv_choose_address_activity_show);
        Backend.await(() -> count(results) == 1);
        // 再搜一个找不到的地方：旧的结果不能留在列表上
        search.setText("没有这个地方");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> count(results) == 0);
        // Child count is checked as well as the adapter count, so rows from the earlier search
        // left on screen would fail the test.
        assertEquals(0, results.getChildCount());
        search.setText("香蜜湖");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> count(results) == 1 && results.getChildCount() == 1);
        assertEquals("福田绿景五人制足球场", text(row(results, 0), R.id.tv_choose_address_item_title));
        Backend.click(row(results, 0));
        ShadowActivity.IntentForResult toMap = shadowOf(choose).getNextStartedActivityForResult();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap.intent).setup().get();
        // The wait ends once the map screen has filled in the place name; the phone text is read
        // only after that.
        Backend.await(() -> !text(map.getWindow().getDecorView(), R.id.tv_map_activity_name).isEmpty());
        assertEquals("电话：0755-83365871", text(map.getWindow().getDecorView(), R.id.tv_map_activity_phone));
        Backend.click(map.findViewById(R.id.tv_map_activity_ok));
        // Results go back innermost first: the map's result goes to the address screen, which then
        // finishes and relays its own result to the order screen.
        shadowOf(choose).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(choose.isFinishing());
        shadowOf(order).receiveResult(toChoose.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The location line joins the chosen place's address and name.
        assertEquals("深圳市福田区香蜜湖路1016号福田绿景五人制足球场", text(order.getWindow().getDecorView(), R.id.tv_create_match_fragment_location));

        Backend.click(order.findViewById(R.id.rl_create_match_fragment_redit));
        // Item indexes 1 and 3 are the choices behind the credit 90 and grade 80 checked on the
        // created match below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.click(order.findViewById(R.id.rl_create_match_fragment_grade));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Backend.click(order.findViewById(R.id.bt_create_match_fragment_ok));

        // After submit, the order screen finishes and starts the share screen with the new match
        // id in its matchId extra.
        Backend.await(() -> order.isFinishing());
        Intent share = shadowOf(order).getNextStartedActivity();
        assertEquals(CreateMatchShareActivity.class.getName(), share.getComponent().getClassName());
        int matchId = share.getIntExtra("matchId", 0);
        JsonObject created = sqMatch(matchId);
        // Date and time are stored as separate fields; joined, they must equal the date and time
        // picked above.
        assertEquals("2099-06-20 19:30", created.get("date").getAsString() + " " + created.get("time").getAsString());
        assertEquals(1, created.get("creator").getAsInt());
        assertEquals(90, created.get("credit").getAsInt());
        assertEquals(80, created.get("grade").getAsInt());
        // The latitude comes from the chosen place, 22.548731, not from the 22.5431 set as the
        // device location in setUp.
        assertEquals(22.548731, created.get("lat").getAsDouble(), 1e-6);

        CreateMatchShareActivity shareScreen = Robolectric.buildActivity(CreateMatchShareActivity.class, share).setup().get();
        View invite = shareScreen.findViewById(R.id.bt_create_match_share_activity_invite);
        // Clicking waits until the invite button is visible; it then opens friend sharing with the
        // same match id.
        Backend.await(() -> invite.getVisibility() == View.VISIBLE);
        Backend.click(invite);
        Intent friends = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(ShareFriendActivity.class.getName(), friends.getComponent().getClassName());
        assertEquals(matchId, friends.getIntExtra("matchId", 0));
    }

    @Test
    public void aMatchInThePastIsNotCreated() {
        OrderSoccerActivity order = Robolectric.setupActivity(OrderSoccerActivity.class);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(order, R.id.rl_create_match_fragment_date, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        pickTime(order, 19, 30);
        Backend.click(order.findViewById(R.id.bt_create_match_fragment_ok));
        assertEquals("不能选择之前的时间", ShadowToast.getTextOfLatestToast());
        // received has no entry for an endpoint that was never called, so null means no create
        // request went out.
        assertNull(server.received.get("v2/sqmatch/createMatch"));
        assertFalse(order.isFinishing());
    }

    /**
     * My matches: the list is requested with onlyMy set to 1 and shows three matches. Quitting the
     * last one removes it from the list and from match 6's members on the server.
     */
    @Test
    public void myMatchesListAndQuit() {
        MyMatchActivity activity = Robolectric.setupActivity(MyMatchActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_mt_match_fragment_show);
        Backend.await(() -> count(list) == 3);
        assertEquals("1", server.received.get("v2/sqmatch/shequMatchList").get("onlyMy"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_community_match_item_overdue).getVisibility());
        assertEquals("16:00", text(row(list, 2), R.id.tv_community_match_item_time));
        Backend.click(row(list, 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消报名", text(dialog.getWindow().getDecorView(), R.id.bt_match_dialog_join));
        // 报名的人里只有发起人带标记
        RecyclerView members = dialog.findViewById(R.id.rv_match_dialog_show);
        // The dialog's member list lays out after the dialog opens; waiting for position 1 ensures
        // both rows exist before their markers are read.
        Backend.await(() -> members.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, row(members, 0).findViewById(R.id.tv_members_item_is_creater).getVisibility());
        assertEquals(View.GONE, row(members, 1).findViewById(R.id.tv_members_item_is_creater).getVisibility());
        Backend.click(dialog.findViewById(R.id.bt_match_dialog_join));
        Backend.await(() -> count(list) == 2);
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sqMatch(6).getAsJsonArray("members").size());
    }

    /**
     * The detail screen is given the whole match as a JSON string in the json extra; the test
     * checks what the screen builds from that string.
     */
    @Test
    public void matchDetailShowsTheMatchItIsGiven() {
        String json = "{\"sq_match_id\":1,\"begin_date\":\"2099-06-06\",\"begin_time\":\"19:30\",\"sign_fee\":30,"
                + "\"address\":\"福田绿景五人制足球场\",\"joined_num\":2,\"total_num\":10,\"credit\":90,\"grade\":70,\"isJoined\":0,\"isCreater\":0,"
                + "\"members\":[{\"isCreater\":1,\"nick_name\":\"阿杰\",\"head_img\":\"\"},{\"isCreater\":0,\"nick_name\":\"大伟\",\"head_img\":\"\"}]}";
        Activity detail = Robolectric.buildActivity(OrderSoccerDetailActivity.class, new Intent().putExtra("json", json)).setup().get();
        View root = detail.getWindow().getDecorView();
        // Waits for one body child per member in the JSON, two here.
        Backend.await(() -> ((ViewGroup) detail.findViewById(R.id.gl_order_soccer_detail_activity_body)).getChildCount() == 2);
        // The creator name comes from the member with isCreater 1, and the people count is
        // joined_num/total_num, 2/10. With isJoined and isCreater both 0, the button reads 加入.
        assertEquals("发起人：阿杰", text(root, R.id.tv_order_soccer_detail_activity_creator));
        assertEquals("报名人数(2/10)", text(root, R.id.tv_order_soccer_detail_activity_people_num));
        assertEquals("加入", text(root, R.id.bt_order_soccer_detail_activity_button));
    }

    /**
     * Rankings: the top names go on the podium and the rest into the list, whose first row is
     * NO.4. Choosing spinner item 1 reloads with rankType grade_shoot, and VS from a list row
     * opens VsActivity for friend 5.
     */
    @Test
    public void rankingsTotalAndBySkillLeadToVs() {
        RankingListActivity activity = Robolectric.setupActivity(RankingListActivity.class);
        View root = activity.getWindow().getDecorView();
        Backend.await(() -> !text(root, R.id.tv_ranking_list_activity_no1_nickname).isEmpty());
        assertEquals("大伟", text(root, R.id.tv_ranking_list_activity_no1_nickname));
        assertEquals("小林", text(root, R.id.tv_ranking_list_activity_no2_nickname));
        assertEquals("我的排名：2", text(root, R.id.tv_ranking_list_activity_my_no));
        RecyclerView list = activity.findViewById(R.id.rv_ranking_list_activity_show);
        Backend.await(() -> count(list) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("NO.4", text(row(list, 0), R.id.tv_ranking_list_item_no));
        assertEquals("老王", text(row(list, 0), R.id.tv_ranking_list_item_nickname));

        ((Spinner) activity.findViewById(R.id.sp_ranking_list_activity_spinner)).setSelection(1);
        Backend.await(() -> "小林".equals(text(root, R.id.tv_ranking_list_activity_no1_nickname)));
        assertEquals("grade_shoot", server.received.get("v2/friend/rank").get("rankType"));
        assertEquals("射门", text(root, R.id.tv_ranking_list_activity_title));
        assertEquals("82", text(root, R.id.tv_ranking_list_activity_no1_grade));
        assertEquals("我的排名：1", text(root, R.id.tv_ranking_list_activity_my_no));

        // The list is rebuilt after the reload, so the holder is awaited again before clicking.
        Backend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        Backend.click(row(list, 0).findViewById(R.id.tv_ranking_list_item_vs));
        Intent vs = shadowOf(activity).getNextStartedActivity();
        assertEquals(VsActivity.class.getName(), vs.getComponent().getClassName());
        assertEquals(5, vs.getIntExtra("friendId", 0));
        assertEquals("friend", vs.getStringExtra("type"));
    }

    /**
     * With every user's grade set to 0 in the db before the screen opens, the expected result is
     * rank 0, an empty podium name and an empty list.
     */
    @Test
    public void anEmptyRankingShowsAnEmptyPodiumAndList() {
        for (JsonElement u : server.db.getAsJsonArray("users")) {
            u.getAsJsonObject().addProperty("grade", 0);
        }
        RankingListActivity activity = Robolectric.setupActivity(RankingListActivity.class);
        View root = activity.getWindow().getDecorView();
        Backend.await(() -> "我的排名：0".equals(text(root, R.id.tv_ranking_list_activity_my_no)));
        assertEquals("", text(root, R.id.tv_ranking_list_activity_no1_nickname));
        assertEquals(0, count(activity.findViewById(R.id.rv_ranking_list_activity_show)));
    }

    /**
     * Friend rows read name/position/评分：grade. VS on the first friend opens VsActivity with
     * friendId 2, which sends friendUserId 2 to the compare endpoint and shows seven rows with the
     * user's value beside the friend's.
     */
    @Test
    public void vsAFriendFromTheFriendList() {
        VsListActivity activity = Robolectric.setupActivity(VsListActivity.class);
        RecyclerView friends = (RecyclerView) ((View) activity.findViewById(R.id.twl_vs_list_activity_refresh)).findViewById(R.id.rv_vs_list_activity_show);
        Backend.await(() -> count(friends) == 2 && friends.findViewHolderForAdapterPosition(0) != null);
        assertEquals("阿杰/后卫/评分：72", text(row(friends, 0), R.id.tv_friend_item_nickname_position_grade));
        Backend.click(row(friends, 0).findViewById(R.id.tv_friend_item_vs));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("friendId", 0));

        VsActivity vs = Robolectric.buildActivity(VsActivity.class, intent).setup().get();
        LinearLayout rows = vs.findViewById(R.id.ll_vs_activity_data);
        Backend.await(() -> rows.getChildCount() == 7);
        assertEquals("阿杰 27岁", text(vs.getWindow().getDecorView(), R.id.tv_vs_activity_nickname));
        assertEquals("综合评分", text(rows.getChildAt(0), R.id.tv_vs_item_name));
        assertEquals("78", text(rows.getChildAt(0), R.id.tv_vs_item_self));
        assertEquals("72", text(rows.getChildAt(0), R.id.tv_vs_item_friend));
        assertEquals("2", server.received.get("v2/user/userGlobalAbilityCompare").get("friendUserId"));

        Backend.click(activity.findViewById(R.id.ll_head_left));
        assertTrue(activity.isFinishing());
    }

    /**
     * Star players sit on the second page of the same screen. Their rows show no grade, and VS
     * opens a star card carrying the similarity as a double extra, 93.3, shown as 93.3%.
     */
    @Test
    public void starPlayersLikeMeAndAStarCardToShare() {
        VsListActivity activity = Robolectric.setupActivity(VsListActivity.class);
        // Fragment index 1 is the star players page; both pages use the same list id, so the list
        // is looked up inside this page's view.
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView stars = page.findViewById(R.id.rv_vs_list_activity_show);
        Backend.await(() -> count(stars) == 4 && stars.findViewHolderForAdapterPosition(0) != null);
        assertEquals("高远/中场", text(row(stars, 0), R.id.tv_friend_item_nickname_position_grade));
        Backend.click(row(stars, 0).findViewById(R.id.tv_friend_item_vs));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoccerStarCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(93.3, intent.getDoubleExtra("scale", 0), 1e-9);

        SoccerStarCardActivity card = Robolectric.buildActivity(SoccerStarCardActivity.class, intent).setup().get();
        View root = card.getWindow().getDecorView();
        Backend.await(() -> "高远".equals(text(root, R.id.tv_soccer_card_activity_nickname)));
        assertEquals("89分", text(root, R.id.tv_soccer_card_activity_total_grade));
        assertEquals("94", text(root, R.id.tv_soccer_card_activity_pas));
        assertEquals("我与高远的相似度：93.3%", text(root, R.id.tv_soccer_card_activity_scale));
        // Tapping the card's share icon is expected to report success with a toast.
        Backend.click(card.findViewById(R.id.iv_soccer_card_activity_wechat));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
