/*
 * Robolectric tests of the letter box and its three message lists, run against the server that
 * `Backend.start()` returns in `setUp` with user id 1 logged in. Each test sets up an activity and
 * polls with `Backend.await` until the adapter holds the expected number of rows. It then reads
 * row texts through `row` and `text`, clicks views, and checks either the next started intent or
 * what the server recorded in `received` and `db`. `isFriend` scans the server's "friends" array
 * to confirm the effect of accepting a follow request.
 */
package com.welvizo.magicsoccer.ui.community;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.community.activity.FocusMessageActivity;
import com.welvizo.magicsoccer.ui.community.activity.InviteMessageActivity;
import com.welvizo.magicsoccer.ui.community.activity.LetterBoxActivity;
import com.welvizo.magicsoccer.ui.community.activity.SystemMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LetterBoxTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // User id 1 is the current user, and the follow-request test expects friendship rows
        // between 1 and 4, so this value and that check must agree.
        UserInfo.setIntMes(UserInfo.user_id, 1);
    }

    /**
     * Measures and lays out the list at exactly 1080x1920 so the RecyclerView binds view holders.
     * Without that pass, `findViewHolderForAdapterPosition` returns null and `.itemView` throws.
     * Rows outside the laid-out height are not bound either.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Called again on every lookup, so a row re-bound after a data change (such as the
        // relabelled button after accepting) is read fresh.
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 在列表上拉一下(dy 为负是上拉加载更多) */
    private static void pull(View layout, float dy) {
        // Sends one gesture: down, two moves and an up sharing the same down time, at t, t+10,
        // t+20 and t+30 ms. With dy -400 the finger goes from y 500 to 300 (half of dy) and then
        // to 100.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    @Test
    public void letterBoxShowsEachKindAndOpensItsList() {
        LetterBoxActivity box = Robolectric.setupActivity(LetterBoxActivity.class);
        final RecyclerView kinds = box.findViewById(R.id.rv_letter_box_activity_show);
        // Three rows are expected, in the order that the clicks below check: system messages,
        // follow requests, invitations.
        Backend.await(() -> kinds.getAdapter().getItemCount() == 3);
        assertEquals("系统消息", text(row(kinds, 0), R.id.tv_letter_box_item_title));
        assertEquals("11", text(row(kinds, 0), R.id.tv_letter_box_item_num));
        assertEquals("小周请求关注你", text(row(kinds, 1), R.id.tv_letter_box_item_text));
        assertEquals("1", text(row(kinds, 2), R.id.tv_letter_box_item_num));

        // `getNextStartedActivity` removes the intent it returns, so each assertion sees only the
        // intent started by the click just before it.
        Backend.click(row(kinds, 0));
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        Backend.click(row(kinds, 1));
        assertEquals(FocusMessageActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        Backend.click(row(kinds, 2));
        assertEquals(InviteMessageActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessagesArePaged() {
        SystemMessageActivity activity = Robolectric.setupActivity(SystemMessageActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rv_system_message_activity_show);
        // The first page holds 10 messages. Pulling loads page 2, which adds one more, giving 11,
        // and the recorded request must carry "page" = "2".
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("本周你跑动了 12.6 公里,继续保持。", text(row(list, 0), R.id.tv_system_message_item_text));

        pull(activity.findViewById(R.id.twl_system_message_activity_refresh), -400);
        Backend.await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("2", server.received.get("v2/user/systemMessage").get("page"));
    }

    @Test
    public void acceptingAFollowRequestMakesUsFriends() {
        FocusMessageActivity activity = Robolectric.setupActivity(FocusMessageActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rv_focus_message_activity_show);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("小周", text(first, R.id.tv_focus_message_item_nickname));
        // A pending request (row 0) shows its accept/refuse bar, while row 1 was already refused
        // and only shows its label.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_focus_message_item_bottom).getVisibility());
        assertEquals("已拒绝", text(row(list, 1), R.id.bt_focus_message_item_button));

        // Accepting must relabel the button, hide the bar, and store the friendship in both
        // directions (1→4 and 4→1).
        Backend.click(first.findViewById(R.id.bt_focus_message_item_ok));
        Backend.await(() -> "已同意".equals(text(row(list, 0), R.id.bt_focus_message_item_button)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_focus_message_item_bottom).getVisibility());
        assertTrue(isFriend(server, 1, 4) && isFriend(server, 4, 1));
    }

    @Test
    public void joiningAnInvitationAddsMeToTheMatch() {
        InviteMessageActivity activity = Robolectric.setupActivity(InviteMessageActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rv_invite_message_activity_show);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // Joining raises the joined count from 1/10 to 2/10 and relabels the button.
        assertEquals("1/10", text(row(list, 0), R.id.tv_invite_message_item_joined));
        assertEquals("2099-07-01  19:00", text(row(list, 0), R.id.tv_invite_message_item_date));

        Backend.click(row(list, 0).findViewById(R.id.bt_invite_message_item_join));
        Backend.await(() -> "已同意".equals(text(row(list, 0), R.id.bt_invite_message_item_button)));
        assertEquals("2/10", text(row(list, 0), R.id.tv_invite_message_item_joined));
    }

    /**
     * Direction matters: a row matches only when userId equals a and friendId equals b. An empty
     * array gives false.
     */
    private static boolean isFriend(BackendServer server, int a, int b) {
        for (JsonElement e : server.db.getAsJsonArray("friends")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == a && e.getAsJsonObject().get("friendId").getAsInt() == b) {
                return true;
            }
        }
        return false;
    }
}
