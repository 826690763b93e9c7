/*
 * Tests of inviting a friend to a match and comparing that friend's profile with the current
 * user's. The share screen is opened for match 101; inviting a listed friend appends to the
 * server's "invitations", and tapping the first row starts the friend profile with friendUserId 2.
 * That profile screen is then built from the same intent, filling its header and a seven-row
 * ability comparison from the server. Its achievement tab switches the pager and requests the
 * friend's ability maps. `row` and `text` lay out the list and read row texts as in the letter-box
 * tests.
 */
package com.welvizo.magicsoccer.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.community.activity.ShareFriendActivity;
import com.welvizo.magicsoccer.ui.main.activity.FriendGlobalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendGlobalTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // The current user is id 1; the friends listed are other users.
        UserInfo.setIntMes(UserInfo.user_id, 1);
    }

    /**
     * Exact measure and layout at 1080x1920 so the needed view holders are bound; otherwise
     * `findViewHolderForAdapterPosition` gives null.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aFriendIsInvitedToTheMatchAndComparedWithMe() {
        ShareFriendActivity share = Robolectric.buildActivity(ShareFriendActivity.class,
                new Intent().putExtra("matchId", 101)).setup().get();
        final RecyclerView list = share.findViewById(R.id.rv_share_friend_fragment_show);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("大伟", text(row(list, 1), R.id.tv_share_friend_item_nickname));

        // Inviting row 1 sends an invitation for that friend's user id, 3.
        Backend.click(row(list, 1).findViewById(R.id.bt_share_share_friend_item_invite));
        Backend.await(() -> share.getString(R.string.invitation_message_has_been_sent).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray invitations = server.db.getAsJsonArray("invitations");
        // Reads the newest invitation, so rows already in the array do not affect the check; an
        // empty array would throw.
        JsonObject invite = invitations.get(invitations.size() - 1).getAsJsonObject();
        assertEquals(3, invite.get("userId").getAsInt());
        assertEquals(101, invite.get("matchId").getAsInt());

        Backend.click(row(list, 0));
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(FriendGlobalActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 carries friend user id 2; the default 0 would show the extra was missing.
        assertEquals(2, next.getIntExtra("friendUserId", 0));

        final FriendGlobalActivity global = Robolectric.buildActivity(FriendGlobalActivity.class, next).setup().get();
        // Polls because the header is filled after the profile request returns; nickname and age
        // are shown as "阿杰 27".
        Backend.await(() -> text(global.getWindow().getDecorView(), R.id.tv_friend_global_nickname_age).equals("阿杰 27"));
        assertEquals("惯用脚:左脚", text(global.getWindow().getDecorView(), R.id.tv_friend_global_foot));
        assertEquals("位置：后卫/中场", text(global.getWindow().getDecorView(), R.id.tv_friend_global_location));
        assertEquals("2", server.received.get("v2/user/userGlobalAbilityCompare").get("friendUserId"));

        final LinearLayout rows = global.findViewById(R.id.ll_friend_capacity_fragment_data);
        // Seven ability rows are added; the last (index 6) is defence, with 60 for the current
        // user and 85 for the friend.
        Backend.await(() -> rows.getChildCount() == 7);
        assertEquals("防守", text(rows.getChildAt(6), R.id.tv_friend_capacity_item_title));
        assertEquals("60", text(rows.getChildAt(6), R.id.tv_friend_capacity_item_me_value));
        assertEquals("85", text(rows.getChildAt(6), R.id.tv_friend_capacity_item_friend_value));

        Backend.click(global.findViewById(R.id.tv_friend_global_achievement));
        // The achievement tab selects pager page 1 and requests the ability maps for user 2.
        assertEquals(1, ((android.support.v4.view.ViewPager) global.findViewById(R.id.vp_friend_global_show)).getCurrentItem());
        assertEquals("2", server.received.get("v2/user/userGlobalAbilityMaps").get("userId"));
    }
}
