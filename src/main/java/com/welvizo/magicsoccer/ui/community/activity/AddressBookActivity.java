/*
 * Reads phone contacts once READ_CONTACTS is granted and sends all normalized numbers to the
 * server in one comma-joined request. The response fills two lists: registered users with a follow
 * button and unregistered numbers with an invite button. The contacts map links numbers back to
 * contact names for both lists. Follow and invite responses only toast the server message.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.MobileFriendsBean;
import com.welvizo.magicsoccer.ui.community.contract.AddressBookContract;
import com.welvizo.magicsoccer.ui.community.model.AddressBookModel;
import com.welvizo.magicsoccer.ui.community.presenter.AddressBookPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通讯录好友:已注册的可以加关注,未注册的可以发短信邀请
 */
public class AddressBookActivity extends BaseActivity<AddressBookPresenter, AddressBookModel> implements AddressBookContract.View {

    /**
     * These containers are bound by ButterKnife in BaseActivity.onCreate, before initView runs.
     */
    @BindView(R.id.ll_address_book_already_join)
    LinearLayout llAddressBookAlreadyJoin;
    @BindView(R.id.ll_address_book_not_join)
    LinearLayout llAddressBookNotJoin;

    /**
     * 通讯录里的号码 -> 联系人名字
     */
    private Map<String, String> contacts = new LinkedHashMap<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initView() {
        setRightImg(R.string.address_book, -1);
        // With the permission already granted, contacts load at once. Otherwise the request uses
        // code 1, and loading happens in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial leaves both lists empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    /**
     * 读出通讯录的号码,一起交给服务器匹配
     */
    private void loadContacts() {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Spaces and hyphens are stripped, e.g. "555 12-34" becomes "5551234". This keeps
                // the numbers sent to the server and the lookup keys used later in the same form.
                String mobile = cursor.getString(1).replaceAll("[\\s-]", "");
                contacts.put(mobile, cursor.getString(0));
            }
            // The cursor is closed after the last row so the provider query does not stay open.
            cursor.close();
        }
        // A null cursor also reaches this branch, because nothing is added to contacts in that
        // case.
        if (contacts.isEmpty()) {
            ToastUitl.showShort(R.string.address_book_empty);
            return;
        }
        // The numbers are sent as one comma-separated string, e.g. "5551234,5559876".
        mPresenter.requestMobileFriends(UserInfo.getIntMes(UserInfo.user_id), TextUtils.join(",", contacts.keySet()));
    }

    @Override
    public void responseMobileFriends(MobileFriendsBean mobileFriendsBean) {
        // Removing old rows first means a repeated response replaces the list instead of appending
        // to it.
        llAddressBookAlreadyJoin.removeAllViews();
        for (final MobileFriendsBean.JoinedBean joined : mobileFriendsBean.getJoined()) {
            // The name is looked up with the mobile the server returns. If it matches no key, the
            // name is null and the TextView shows empty text.
            addRow(llAddressBookAlreadyJoin, contacts.get(joined.getMobile()), joined.getNick_name(), R.string.follow, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The final loop variables are captured, so each row's button acts on its own
                    // user.
                    mPresenter.requestAddFriend(UserInfo.getIntMes(UserInfo.user_id), joined.getId());
                }
            });
        }
        llAddressBookNotJoin.removeAllViews();
        for (final String mobile : mobileFriendsBean.getNotJoined()) {
            addRow(llAddressBookNotJoin, contacts.get(mobile), mobile, R.string.invite, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.requestInviteMobileFriend(UserInfo.getIntMes(UserInfo.user_id), mobile);
                }
            });
        }
    }

    private void addRow(LinearLayout parent, String name, String info, int buttonText, View.OnClickListener listener) {
        // Inflating with attachToRoot false applies the parent's layout params; the row is added
        // explicitly below.
        View row = LayoutInflater.from(this).inflate(R.layout.item_address_book, parent, false);
        ((TextView) row.findViewById(R.id.tv_address_book_item_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_address_book_item_info)).setText(info);
        Button button = row.findViewById(R.id.bt_address_book_item_button);
        // buttonText is a string resource id, which setText(int) resolves.
        button.setText(buttonText);
        button.setOnClickListener(listener);
        parent.addView(row);
    }

    @Override
    public void responseAddFriend(BaseResponse baseResponse) {
        ToastUitl.showShort(baseResponse.getMsg());
    }

    @Override
    public void responseInviteMobileFriend(BaseResponse baseResponse) {
        ToastUitl.showShort(baseResponse.getMsg());
    }
}
