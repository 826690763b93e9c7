/*
 * Checks the friend-finding screens against BackendServer's seeded data: recommended users, nearby
 * users, keyword search and the phone's address book. Each test opens an activity and waits for
 * its list to fill from the server. It then checks the rows, the parameters the server recorded
 * per path in received, and the rows it stored in db, such as friendApplies and mobileInvites. row
 * lays a RecyclerView out so its view holders exist, and lastApply reads the newest friend
 * request. Contacts serves the address book to AddressBookActivity under the contacts authority.
 */
package com.welvizo.magicsoccer.ui.community;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.community.activity.AddFriendActivity;
import com.welvizo.magicsoccer.ui.community.activity.AddressBookActivity;
import com.welvizo.magicsoccer.ui.community.activity.NearFriendActivity;
import com.welvizo.magicsoccer.ui.community.activity.SearchFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {
    /**
     * Backend.start resets this to its seeded state before each test, so counts such as the three
     * recommended users hold in every test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        UserInfo.setIntMes(UserInfo.user_id, 1);
    }

    @After
    public void tearDown() {
        // Only the nearby test sets a position; clearing it after each test keeps it from carrying
        // into the next.
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
    }

    /**
     * A RecyclerView binds no view holders until it is laid out, so it is measured and laid out at
     * 1080 x 1920 first. A position that falls outside that area has no holder, and the lookup
     * returns null.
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

    private static JsonObject lastApply(BackendServer server) {
        // The last array element is the newest request; an empty array makes get throw.
        return server.db.getAsJsonArray("friendApplies").get(server.db.getAsJsonArray("friendApplies").size() - 1).getAsJsonObject();
    }

    @Test
    public void followingARecommendedUserSendsARequestAndDropsThemFromTheList() {
        AddFriendActivity activity = Robolectric.setupActivity(AddFriendActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rv_add_friend_activity_show);
        // The list loads asynchronously, so its count is awaited before any row is read.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("老王", text(row(list, 0), R.id.tv_add_friend_item_nickname));
        assertEquals("小周", text(row(list, 1), R.id.tv_add_friend_item_nickname));

        Backend.click(row(list, 0).findViewById(R.id.bt_add_friend_item_follow));
        // Following removes the row, so the count drops from 3 to 2 and 小周 moves up to position 0.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("小周", text(row(list, 0), R.id.tv_add_friend_item_nickname));
        // The stored request goes from the logged-in user 1 to user 5, the user in the row that
        // was followed, with status 0.
        assertEquals(1, lastApply(server).get("userId").getAsInt());
        assertEquals(5, lastApply(server).get("friendUserId").getAsInt());
        assertEquals(0, lastApply(server).get("status").getAsInt());

        Backend.click(activity.findViewById(R.id.rl_add_friend_activity_near));
        assertEquals(NearFriendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyUsersComeByDistanceAndFollowingAFriendIsRefused() {
        // The server records the latitude it receives, and the assertion below expects the same
        // string that was set here.
        System.setProperty("location.lat", "22.5431");
        System.setProperty("location.lon", "114.0579");
        NearFriendActivity activity = Robolectric.setupActivity(NearFriendActivity.class);
        final RecyclerView list = activity.findViewById(R.id.rv_near_friend_activity_show);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("22.5431", server.received.get("v2/friend/nearbyFriends").get("latitude"));
        assertEquals("阿杰", text(row(list, 0), R.id.tv_add_friend_item_nickname));
        // Rows come nearest first, so 阿杰 is at position 0 and 大伟 is last.
        assertEquals("大伟", text(row(list, 2), R.id.tv_add_friend_item_nickname));

        // The request count before the click. Following someone who is already a friend is
        // refused, so the count must not change.
        int applies = server.db.getAsJsonArray("friendApplies").size();
        Backend.click(row(list, 0).findViewById(R.id.bt_add_friend_item_follow));
        Backend.await(() -> "你们已经是好友了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(applies, server.db.getAsJsonArray("friendApplies").size());

        Backend.click(activity.findViewById(R.id.ll_base_right));
        assertEquals(SearchFriendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsUsersByKeywordAndANewSearchReplacesTheResults() {
        SearchFriendActivity activity = Robolectric.setupActivity(SearchFriendActivity.class);
        EditText search = activity.findViewById(R.id.et_search_friend_activity_search);
        final RecyclerView list = activity.findViewById(R.id.rv_search_friend_activity_show);
        // The keyword is submitted through the search editor action, the way the keyboard would
        // submit it.
        search.setText("小");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // The row text joins nickname, position and rating with slashes.
        assertEquals("小周/门将/评分：65", text(row(list, 0), R.id.tv_friend_item_nickname_position_grade));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search_friend_activity_title).getVisibility());

        search.setText("13800000005");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both the recorded keyword and the first row's text are awaited, because the earlier
        // result list also had one row; the count alone could not show the new reply.
        Backend.await(() -> "13800000005".equals(server.received.get("v2/friend/searchFriends").get("keywords"))
                && "老王/后卫/评分：69".equals(text(row(list, 0), R.id.tv_friend_item_nickname_position_grade)));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptySearchShowsNothingAndABlankOneIsNotSent() {
        SearchFriendActivity activity = Robolectric.setupActivity(SearchFriendActivity.class);
        EditText search = activity.findViewById(R.id.et_search_friend_activity_search);
        // Whitespace-only input is rejected before any request is sent, so the server's received
        // map has no entry for the search path.
        search.setText("   ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.please_input_keywords), ShadowToast.getTextOfLatestToast());
        assertFalse(server.received.containsKey("v2/friend/searchFriends"));

        search.setText("没有这个人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The request is awaited first and then the INVISIBLE title, so the empty adapter checked
        // next reflects the reply and not the screen's initial state.
        Backend.await(() -> server.received.containsKey("v2/friend/searchFriends"));
        Backend.await(() -> activity.findViewById(R.id.tv_search_friend_activity_title).getVisibility() == View.INVISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_search_friend_activity_show)).getAdapter().getItemCount());
    }

    /** 通讯录:两个联系人,一个已注册(老王),一个没有 */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // URI, selection and sort are ignored, and every query returns the same two rows. Each
            // row fills the caller's projection with name then number, so a projection without
            // exactly two columns makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The numbers keep their spaces and dashes; the request checked later carries
            // 13800000005 and 13912345678, with the separators gone.
            cursor.addRow(new Object[]{"王叔", "138 0000 0005"});
            cursor.addRow(new Object[]{"妈妈", "139-1234-5678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type and no writes: only query returns data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addressBookFollowsJoinedContactsAndInvitesTheOthers() {
        // READ_CONTACTS is granted before the activity starts, since reading contacts requires it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers Contacts under ContactsContract.AUTHORITY, so contact queries made through the
        // application reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity activity = Robolectric.setupActivity(AddressBookActivity.class);
        final LinearLayout joined = activity.findViewById(R.id.ll_address_book_already_join);
        final LinearLayout notJoined = activity.findViewById(R.id.ll_address_book_not_join);
        Backend.await(() -> joined.getChildCount() == 1 && notJoined.getChildCount() == 1);
        // Both numbers go out in a single comma-separated value, in cursor order, with their
        // separators removed.
        assertEquals("13800000005,13912345678", server.received.get("v2/friend/mobileFriends").get("users"));
        assertEquals("王叔", text(joined.getChildAt(0), R.id.tv_address_book_item_name));
        // A joined row shows the contact's own name beside the registered user's nickname.
        assertEquals("老王", text(joined.getChildAt(0), R.id.tv_address_book_item_info));
        assertEquals("妈妈", text(notJoined.getChildAt(0), R.id.tv_address_book_item_name));

        Backend.click(joined.getChildAt(0).findViewById(R.id.bt_address_book_item_button));
        Backend.await(() -> server.received.containsKey("v2/friend/addFriend"));
        // Following the joined contact stores a request to user 5, the user found earlier for
        // 13800000005.
        Backend.await(() -> lastApply(server).get("friendUserId").getAsInt() == 5);

        Backend.click(notJoined.getChildAt(0).findViewById(R.id.bt_address_book_item_button));
        // Inviting the contact who has not joined stores exactly one invite, carrying the number
        // without separators.
        Backend.await(() -> server.db.getAsJsonArray("mobileInvites").size() == 1);
        assertEquals("13912345678", server.db.getAsJsonArray("mobileInvites").get(0).getAsJsonObject().get("mobile").getAsString());
    }
}
