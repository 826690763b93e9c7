/*
 * Covers the profile editor: saving an existing profile unchanged, and a new user filling every
 * field, uploading an avatar and reaching the main screen. Before each test, a backend is started,
 * user 6 is stored with a token, and a small temp file's path goes into the picture.file system
 * property, which tearDown clears. Screens the editor starts for a result are built from the
 * recorded intent by open, and their result is fed back by returnTo, so the editor gets the same
 * round trip it would get on a device.
 */
package com.welvizo.magicsoccer.ui.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvizo.magicsoccer.Backend;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.ui.activity.ChooseLocationActivity;
import com.welvizo.magicsoccer.ui.more.activity.ChooseTeamActivity;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import android.support.v7.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        UserInfo.setStringMes(UserInfo.user_token, "token-6");
        UserInfo.setIntMes(UserInfo.user_id, 6);
        // Twelve bytes: the eight-byte PNG signature followed by four zeros; the upload size check
        // of 12 depends on this length.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        // Removed again in tearDown so the path does not carry into later tests.
        System.setProperty("picture.file", picture.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("picture.file");
    }

    /** Starts the screen that activity asked for with startActivityForResult and hands its result back. */
    private <T extends Activity> T open(Activity activity, Class<T> screen) {
        // peek leaves the recorded request in place so returnTo can consume it later; the class
        // check fails at once if the editor started a different screen.
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void returnTo(Activity activity, Activity child) {
        // The child must already be finishing; its result code and intent go back to the editor
        // together with the request intent it was started with.
        assertTrue(child.isFinishing());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void pick(int index) {
        // Clicks the item at index in the most recent AlertDialog, the list that the preceding row
        // click opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void savingAnEditedProfileKeepsTheDescription() {
        // Replaces setUp's user 6 with user 1, whose stored profile already has a nickname and
        // description; saving without edits must keep the description.
        UserInfo.setStringMes(UserInfo.user_token, "token-1");
        UserInfo.setIntMes(UserInfo.user_id, 1);
        final EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        Backend.await(() -> "小林".equals(((EditText) activity.findViewById(R.id.et_edit_info_activity_nickname)).getText().toString()));
        Backend.click(activity.findViewById(R.id.tv_edit_info_activity_ok));
        Backend.await(activity::isFinishing);
        // Index 0 of users is user 1's record.
        assertEquals("周末踢球", server.db.getAsJsonArray("users").get(0).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void aNewUserCompletesTheProfileWithAnAvatarAndGoesToTheMainScreen() throws InterruptedException {
        final EditInfoActivity activity = Robolectric.setupActivity(EditInfoActivity.class);
        // Waits for UserInfo.credit to become 100, which shows the screen's initial load has
        // stored the user's data before any field is edited.
        Backend.await(() -> UserInfo.getIntMes(UserInfo.credit) == 100);
        ((EditText) activity.findViewById(R.id.et_edit_info_activity_nickname)).setText("新球员");
        Backend.click(activity.findViewById(R.id.rl_edit_info_activity_sex));
        pick(0);
        Backend.click(activity.findViewById(R.id.rl_edit_info_activity_height));
        // Index 72 saves height 172 and index 35 saves weight 65, so the height list starts at 100
        // and the weight list at 30.
        pick(72);
        Backend.click(activity.findViewById(R.id.rl_edit_info_activity_weight));
        pick(35);

        Backend.click(activity.findViewById(R.id.rv_edit_info_activity_location));
        ChooseLocationActivity location = open(activity, ChooseLocationActivity.class);
        // After GK and CB are checked, a click on SS leaves it unchecked, so at most two positions
        // are kept; they are shown as CB/GK and saved as role1 CB and role2 GK.
        Backend.click(location.findViewById(R.id.cb_choose_location_gk));
        Backend.click(location.findViewById(R.id.cb_choose_location_cb));
        Backend.click(location.findViewById(R.id.cb_choose_location_ss));
        assertTrue(!((CheckBox) location.findViewById(R.id.cb_choose_location_ss)).isChecked());
        Backend.click(location.findViewById(R.id.bt_choose_location_ok));
        returnTo(activity, location);
        assertEquals("CB/GK", ((TextView) activity.findViewById(R.id.tv_edit_info_activity_location)).getText().toString());

        // 没选球队就确定:还是"没有球队"
        Backend.click(activity.findViewById(R.id.rl_edit_info_activity_choose_team));
        ChooseTeamActivity team = open(activity, ChooseTeamActivity.class);
        // The team list request has reached the backend before confirming, so the first pass
        // closes with nothing chosen and the label keeps its prompt.
        Backend.await(() -> server.received.containsKey("v2/user/ballTeamp"));
        Backend.click(team.findViewById(R.id.ll_base_right));
        returnTo(activity, team);
        assertEquals(activity.getString(R.string.please_choose_like_team), ((TextView) activity.findViewById(R.id.tv_edit_info_activity_choose_team)).getText().toString());

        Thread.sleep(1100); // 一秒内再点同一行会被当成连点
        Backend.click(activity.findViewById(R.id.rl_edit_info_activity_choose_team));
        final ChooseTeamActivity team2 = open(activity, ChooseTeamActivity.class);
        final RecyclerView unions = team2.findViewById(R.id.rv_choose_team_activity_title);
        final RecyclerView teams = team2.findViewById(R.id.rv_choose_team_activity_data);
        // Two unions load; choosing the second loads its two teams, and the first of those is
        // shown by name and saved as footballTeam 11.
        Backend.await(() -> unions.getChildCount() == 2);
        Backend.click(unions.getChildAt(1));
        Backend.await(() -> teams.getChildCount() == 2);
        Backend.click(teams.getChildAt(0));
        Backend.click(team2.findViewById(R.id.ll_base_right));
        returnTo(activity, team2);
        assertEquals("伦敦队", ((TextView) activity.findViewById(R.id.tv_edit_info_activity_choose_team)).getText().toString());

        Backend.click(activity.findViewById(R.id.rl_edit_info_activity_avatar));
        // The picker must already be finishing after setup, since returnTo asserts it; its result
        // is passed straight back to the editor.
        com.luck.picture.lib.PictureSelectorActivity picker = open(activity, com.luck.picture.lib.PictureSelectorActivity.class);
        returnTo(activity, picker);

        Backend.click(activity.findViewById(R.id.tv_edit_info_activity_ok));
        Backend.await(() -> activity.isFinishing());
        // Saving a new profile finishes the editor and starts the main screen.
        assertEquals("com.welvizo.magicsoccer.v2.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The new user is at index 5 of users, the sixth record.
        JsonObject user = server.db.getAsJsonArray("users").get(5).getAsJsonObject();
        assertEquals("新球员", user.get("nickName").getAsString());
        assertEquals("男", user.get("sex").getAsString());
        assertEquals(172, user.get("height").getAsInt());
        assertEquals(65, user.get("weight").getAsInt());
        assertEquals("CB", user.get("role1").getAsString());
        assertEquals("GK", user.get("role2").getAsString());
        assertEquals(11, user.get("footballTeam").getAsInt());
        JsonObject upload = server.db.getAsJsonArray("uploads").get(0).getAsJsonObject();
        // Size 12 equals the bytes written in setUp; the key begins with images/head/ and the user
        // id 6 plus an underscore, and the returned url becomes both the saved headImg and the
        // locally stored avatar.
        assertEquals(12, upload.get("size").getAsInt());
        assertTrue(upload.get("key").getAsString().startsWith("images/head/6_"));
        assertEquals(upload.get("url").getAsString(), user.get("headImg").getAsString());
        assertEquals(upload.get("url").getAsString(), UserInfo.getStringMes(UserInfo.avatar));
    }
}
