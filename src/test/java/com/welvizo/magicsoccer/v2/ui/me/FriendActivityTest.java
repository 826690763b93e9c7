/*
 * Checks the friend list for user 1. It expects two rows from the backend, each labelled with
 * nickname, position and grade. Tapping the second row opens FriendDetailActivity for user 3,
 * which loads that user's ability data. The title bar's right button opens AddFriendActivity. row
 * forces a measure and layout pass before reading a row, because the RecyclerView has no view
 * holders until it has been laid out.
 */
package com.welvizo.magicsoccer.v2.ui.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.community.activity.AddFriendActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.FriendActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.FriendDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
    }

    /**
     * Without an explicit measure and layout at 1080x1920, findViewHolderForAdapterPosition would
     * return null here.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myFriendsAreListedAndOneOpensItsProfile() {
        FriendActivity activity = Robolectric.setupActivity(FriendActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rv_friend_fragment_show);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);

        TextView name = row(list, 0).findViewById(R.id.tv_friend_item_nickname_position_grade);
        // The label joins nickname, position and grade with "/".
        assertEquals("阿杰/后卫/评分：72", name.getText().toString());
        assertEquals("大伟/中场/评分：81",
                ((TextView) row(list, 1).findViewById(R.id.tv_friend_item_nickname_position_grade)).getText().toString());

        Backend.click(row(list, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendDetailActivity.class.getName(), next.getComponent().getClassName());
        // The second row belongs to user 3, passed as the userId extra.
        assertEquals(3, next.getIntExtra("userId", 0));

        final FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class, next).setup().get();
        final LinearLayout grades = detail.findViewById(R.id.ll_capacity_value_activity_show);
        // Waits for both the grade rows and the nickname, since the detail data is loaded
        // separately.
        Backend.await(() -> grades.getChildCount() > 0
                && "大伟".equals(((TextView) detail.findViewById(R.id.tv_friend_detail_activity_nickname)).getText().toString()));
        assertEquals("31岁  中场  右脚", ((TextView) detail.findViewById(R.id.tv_friend_detail_activity_age)).getText().toString());
        // The ability request was sent for user 3; received values are strings.
        assertEquals("3", server.received.get("v2/user/userGlobalAbility").get("userId"));

        // The add button sits on the list screen, not on the detail screen.
        Backend.click(activity.findViewById(R.id.ll_base_right));
        assertEquals(AddFriendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
