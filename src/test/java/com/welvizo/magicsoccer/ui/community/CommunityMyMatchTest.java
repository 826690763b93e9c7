/*
 * Hosts CommunityFragment in a bare FragmentActivity and keeps laying it out until the my-matches
 * page shows its unread count. It then checks the dates sent with the month and day match requests
 * against the local calendar.
 */
package com.welvizo.magicsoccer.ui.community;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.community.fragment.CommunityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The older community tab (nothing in the app hosts it, so the test does): its first page, my
 * matches, shows the unread message count and asks for this month's and today's matches.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMyMatchTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
    }

    /** The pager adds its pages when it is laid out. */
    private static String unread(FragmentActivity host) {
        // The decor is measured and laid out again on every poll. Until the pager has created its
        // pages the view is absent, and the null returned counts as not ready yet.
        View decor = host.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        TextView unread = host.findViewById(R.id.tv_community_my_match_fragment_unread);
        return unread == null ? null : unread.getText().toString();
    }

    @Test
    public void myMatchesPageShowsUnreadCountAndLoadsThisMonth() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its views exist before the first
        // layout.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CommunityFragment()).commitNow();
        // 一条未处理的关注申请和一条比赛邀请
        Backend.await(() -> "未读消息：2".equals(unread(host)));
        // The day request is awaited on its own, because the unread count arriving does not show
        // that it was sent.
        Backend.await(() -> server.received.containsKey("v2/sqmatch/userDayMatch"));
        Calendar now = Calendar.getInstance();
        Map<String, String> month = server.received.get("v2/sqmatch/userMonthMatch");
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), month.get("year"));
        // Calendar.MONTH counts from zero, so a month value of 2 is sent as "3".
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), month.get("month"));
        // The date is sent zero-padded: month 3 and day 7 appear as 03 and 07 after the four-digit
        // year.
        assertEquals(String.format("%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)), server.received.get("v2/sqmatch/userDayMatch").get("date"));
    }
}
