/*
 * Walks one pitch through the list, detail and delete screens for user 1. The list must show a
 * single pitch, "公司楼下球场", marked as often used. Tapping it opens MyCourtDetailActivity, which
 * requests court 4's details. Deleting removes court 4 from the backend's courts table and
 * finishes the detail screen. Pausing and resuming the list then reloads it with no rows. The
 * backend is started inside the test rather than in a setUp method.
 */
package com.welvizo.magicsoccer.v2.ui.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.v2.ui.me.activity.MyCourtActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.MyCourtDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My pitches, one shown and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyCourtTest {

    @Test
    public void myPitchIsListedShownAndDeleted() {
        final BackendServer server = Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
        ActivityController<MyCourtActivity> list = Robolectric.buildActivity(MyCourtActivity.class).setup();
        final RecyclerView rows = list.get().findViewById(R.id.rv_my_court_activity_show);
        // This counts child views, not adapter items, which is enough here because only one row is
        // expected.
        Backend.await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("公司楼下球场", ((TextView) row.findViewById(R.id.tv_soccer_field_item_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_soccer_field_item_often).getVisibility());

        Backend.click(row);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(MyCourtDetailActivity.class.getName(), next.getComponent().getClassName());
        final MyCourtDetailActivity detail = Robolectric.buildActivity(MyCourtDetailActivity.class, next).setup().get();
        // The name is checked before the detail request is awaited, so it must be shown as soon as
        // the screen is set up.
        assertEquals("公司楼下球场", ((TextView) detail.findViewById(R.id.tv_my_court_detail_activity_name)).getText().toString());
        Backend.await(() -> server.received.containsKey("v2/court/courtDetail"));
        // The detail request asks for court 4, sent as the string "4".
        assertEquals("4", server.received.get("v2/court/courtDetail").get("courtId"));

        Backend.click(detail.findViewById(R.id.bt_my_court_detail_activity_delete));
        Backend.await(detail::isFinishing);
        assertEquals("删除球场成功", ShadowToast.getTextOfLatestToast());
        // Each remaining court must have an id other than 4.
        for (JsonElement c : server.db.getAsJsonArray("courts")) {
            assertTrue(c.getAsJsonObject().get("court_id").getAsInt() != 4);
        }
        // Only the pause and resume trigger the reload that empties the list.
        list.pause().resume();
        Backend.await(() -> rows.getAdapter().getItemCount() == 0);
    }
}
