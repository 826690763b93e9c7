/*
 * Shows the signed-in user's profile tab and routes its taps to other screens. Each time the
 * fragment resumes, it asks the MainActivity presenter for user info using the stored user_id.
 * responseUserInfo then fills the views and writes the profile, plus any bound-device fields, into
 * UserInfo and BleInfo. The device tap later reads BleInfo's device_sn to choose between the
 * binding screen and the device screen, so it depends on what the last response stored.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.welvizo.magicsoccer.v2.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.activity.LetterBoxActivity;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.ui.more.activity.ReportActivity;
import com.welvizo.magicsoccer.ui.more.activity.SetActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.DeviceBindActivity;
import com.welvizo.magicsoccer.v2.ui.home.activity.SoccerCardBaseActivity;
import com.welvizo.magicsoccer.v2.ui.home.contract.MainActivityContract;
import com.welvizo.magicsoccer.v2.ui.home.model.MainActivityModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.MainActivityPresenter;
import com.welvizo.magicsoccer.v2.ui.me.activity.DeviceV2Activity;
import com.welvizo.magicsoccer.v2.ui.me.activity.FriendActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.MeAboutActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.MyCourtActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.MyMatchActivity;
import com.welvizo.magicsoccer.v2.ui.me.activity.NounsActivity;
import com.welvizo.magicsoccer.widget.CircleImageView;

/**
 * 我的 frg
 */

public class MeFragment extends BaseFragment<MainActivityPresenter,MainActivityModel> implements MainActivityContract.View {
    @BindView(R.id.iv_me_fragment_letter_box)
    ImageView ivMeFragmentLetterBox;
    @BindView(R.id.iv_me_fragment_set)
    ImageView ivMeFragmentSet;
    @BindView(R.id.cv_me_fragment_avatar)
    CircleImageView cvMeFragmentAvatar;
    @BindView(R.id.tv_me_fragment_nickname)
    TextView tvMeFragmentNickname;
    @BindView(R.id.tv_me_fragment_friend_num)
    TextView tvMeFragmentFriendNum;
    @BindView(R.id.tv_me_fragment_credit)
    TextView tvMeFragmentCredit;
    @BindView(R.id.ll_me_fragment_credit)
    LinearLayout llMeFragmentCredit;
    @BindView(R.id.tv_me_fragment_sign)
    TextView tvMeFragmentSign;
    @BindView(R.id.tv_me_fragment_device)
    TextView tvMeFragmentDevice;
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }

    @Override
    public void initPresenter() {
        // Passes this fragment and mModel to the presenter's setVM. The view callbacks below
        // implement MainActivityContract.View for that role.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request repeats on every resume, so the tab reloads each time the user returns from
        // any screen it opened. The id it sends is read from UserInfo, which responseUserInfo
        // itself overwrites.
        mPresenter.requestUserInfo(UserInfo.getIntMes(UserInfo.user_id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding follows super. After this the bound view fields must not be touched until the
        // next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void responseUserInfo(UserBean userBean) {
        // Every profile field is read through getUserInfo(). getDeviceInfo() is read only inside
        // the branch where a device serial is present.
        tvMeFragmentNickname.setText(userBean.getUserInfo().getNickName());
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(userBean.getUserInfo().getHeadImg()).into(cvMeFragmentAvatar);
        // Adding "" turns the int into a String. Passing the int alone would call
        // TextView.setText(int), which treats the number as a string resource id.
        tvMeFragmentCredit.setText(userBean.getUserInfo().getCredit() + "");
        tvMeFragmentFriendNum.setText(userBean.getUserInfo().getFriendNum() + "");
        tvMeFragmentSign.setText(userBean.getUserInfo().getDescription());
        // A non-empty serial marks a bound device. The label switches, and the left and right
        // Bluetooth names, pin, serial and device id are saved to BleInfo.
        if (!TextUtils.isEmpty(userBean.getUserInfo().getDeviceSn())) {
            tvMeFragmentDevice.setText(R.string.device_already_bind);
            BleInfo.setStringMes(BleInfo.device_sn,userBean.getUserInfo().getDeviceSn());
            BleInfo.setStringMes(BleInfo.left_ble_name, userBean.getDeviceInfo().getBluetooth_l());
            BleInfo.setStringMes(BleInfo.right_ble_name, userBean.getDeviceInfo().getBluetooth_r());
            // device_sn is written a second time here. This value, taken from the device info, is
            // the one that stays stored.
            BleInfo.setStringMes(BleInfo.device_sn, userBean.getDeviceInfo().getDevice_sn());
            BleInfo.setStringMes(BleInfo.device_pin, userBean.getDeviceInfo().getPin());
            BleInfo.setIntMes(BleInfo.device_id, userBean.getDeviceInfo().getDevice_id());
        } else {
            // With no serial, only the label changes. Any values BleInfo already holds stay as
            // they were, and the device tap below reads them.
            tvMeFragmentDevice.setText(R.string.device_bind);
        }

        // Copies the whole profile into UserInfo. user_id is replaced by the id the server
        // returned, and the next onResume sends that id.
        UserInfo.setStringMes(UserInfo.nickname,userBean.getUserInfo().getNickName());
        UserInfo.setIntMes(UserInfo.friend_num,userBean.getUserInfo().getFriendNum());
        UserInfo.setIntMes(UserInfo.credit,userBean.getUserInfo().getCredit());
        UserInfo.setIntMes(UserInfo.user_id,userBean.getUserInfo().getId());
        UserInfo.setIntMes(UserInfo.age,userBean.getUserInfo().getAge());
        UserInfo.setStringMes(UserInfo.avatar,userBean.getUserInfo().getHeadImg());
        UserInfo.setIntMes(UserInfo.grade,userBean.getUserInfo().getGrade());
        UserInfo.setIntMes(UserInfo.height,userBean.getUserInfo().getHeight());
        UserInfo.setIntMes(UserInfo.weight,userBean.getUserInfo().getWeight());
        UserInfo.setStringMes(UserInfo.foot,userBean.getUserInfo().getFoot());
        UserInfo.setStringMes(UserInfo.team,userBean.getUserInfo().getFootballTeamName());
        // The location key stores the value of getRole1().
        UserInfo.setStringMes(UserInfo.location,userBean.getUserInfo().getRole1());
        UserInfo.setStringMes(UserInfo.user_sign,userBean.getUserInfo().getDescription());
    }

    /**
     * Required by the shared MainActivityContract view. This screen does nothing with the result.
     */
    @Override
    public void responseHasUnfinishedMatch(HasUnfinishedMatchBean hasUnfinishedMatchBean) {

    }

    /**
     * Each id listed here must also have a matching case below, or its click is ignored; the sign
     * and credit views have no case and do nothing.
     */
    @OnClick({R.id.iv_me_fragment_letter_box, R.id.iv_me_fragment_set, R.id.v_me_fragment_edit_info, R.id.ll_me_fragment_friend, R.id.tv_me_fragment_my_card,
            R.id.tv_me_fragment_my_match, R.id.tv_me_fragment_my_field, R.id.ll_me_fragment_device, R.id.ll_me_fragment_common_nouns, R.id.ll_me_fragment_help,
            R.id.ll_me_fragment_statement, R.id.tv_me_fragment_sign, R.id.ll_me_fragment_credit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_me_fragment_letter_box://信箱
                startActivity(LetterBoxActivity.class);
                break;
            case R.id.iv_me_fragment_set://设置
                startActivity(SetActivity.class);
                break;
            case R.id.v_me_fragment_edit_info://编辑资料
                // EditInfoActivity gets the int 2 under the key "type" in its extras bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(EditInfoActivity.class, bundle);
                break;
            case R.id.ll_me_fragment_friend://好友
                startActivity(FriendActivity.class);
                break;
            case R.id.tv_me_fragment_my_card://我的卡片
                startActivity(SoccerCardBaseActivity.class);
                break;
            case R.id.tv_me_fragment_my_match://我的比赛
                startActivity(MyMatchActivity.class);
                break;
            case R.id.tv_me_fragment_my_field://我的球场
                startActivity(MyCourtActivity.class);
                break;
            case R.id.ll_me_fragment_device://电子设备
                // Chooses the screen from BleInfo's stored serial, last written by
                // responseUserInfo. An empty or missing serial opens DeviceBindActivity; any other
                // value opens DeviceV2Activity.
                if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.device_sn))) {
                    startActivity(DeviceBindActivity.class);
                } else {
                    startActivity(DeviceV2Activity.class);
                }
                break;
            case R.id.ll_me_fragment_common_nouns://常用词
                startActivity(NounsActivity.class);
                break;
            case R.id.ll_me_fragment_help://帮助
                startActivity(ReportActivity.class);
                break;
            case R.id.ll_me_fragment_statement://声明
                startActivity(MeAboutActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass produces the root view first. Binding has to come after, because
        // ButterKnife looks up the @BindView and @OnClick ids inside that root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
