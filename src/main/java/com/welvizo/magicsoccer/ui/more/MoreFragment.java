/*
 * Shows the signed-in user's profile on the More tab and sends each menu row to another screen.
 * Each onResume asks the presenter for the user's info by the stored user id. The presenter
 * answers through responseUserInfo, which fills the avatar, nickname, preferred-foot and position
 * views. Every tap first passes a per-view fast-double-click guard before the switch in
 * onViewClicked picks a screen. The exit button instead ends the session: it disconnects both
 * stored Bluetooth MACs, clears preferences, closes the activities tracked by AppManager, removes
 * the push alias and revokes the social logins, then opens login.
 */
package com.welvizo.magicsoccer.ui.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.braravex.common.base.AppManager;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.base.BaseSharePreference;
import com.braravex.common.commonutil.ToastUitl;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.activity.LoginActivity;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.activity.ScanActivity;
import com.welvizo.magicsoccer.ui.more.activity.DeviceActivity;
import com.welvizo.magicsoccer.ui.more.activity.EditInfoActivity;
import com.welvizo.magicsoccer.ui.more.activity.HelpActivity;
import com.welvizo.magicsoccer.ui.more.activity.ReportActivity;
import com.welvizo.magicsoccer.ui.more.activity.SetActivity;
import com.welvizo.magicsoccer.ui.more.activity.WifiListActivity;
import com.welvizo.magicsoccer.ui.more.contract.MoreFragmentContract;
import com.welvizo.magicsoccer.ui.more.model.MoreFragmentModel;
import com.welvizo.magicsoccer.ui.more.presenter.MoreFragmentPresenter;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 更多页面
 */

public class MoreFragment extends BaseFragment<MoreFragmentPresenter, MoreFragmentModel> implements MoreFragmentContract.View {


    @BindView(R.id.iv_more_fragment_avatar)
    CircleImageView ivMoreFragmentAvatar;
    @BindView(R.id.tv_more_fragment_nickname)
    TextView tvMoreFragmentNickname;
    @BindView(R.id.tv_more_fragment_foot)
    TextView tvMoreFragmentFoot;
    @BindView(R.id.tv_more_fragment_location)
    TextView tvMoreFragmentLocation;
    /**
     * Fetched from the application only when logging out, and not set before then.
     */
    private BluetoothClient bluetoothClient;

    //第三方授权回调
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia, int i) {

        }
    };


    @Override
    public void initPresenter() {
        // Links the presenter to this view and to the model, so that requestUserInfo can answer
        // through responseUserInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more;
    }


    @OnClick({R.id.rl_more_fragment_edit_info, R.id.rl_more_fragment_device, R.id.rl_more_fragment_wifi, R.id.rl_more_fragment_set, R.id.rl_more_fragment_help,
            R.id.rl_more_fragment_report, R.id.bt_more_fragment_exit})
    public void onViewClicked(View view) {
        // The double-click check is keyed by the tapped view's id. A rejected tap only shows a
        // toast and opens nothing.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            Bundle bd;
            switch (view.getId()) {
                case R.id.rl_more_fragment_edit_info://编辑信息
                    bd = new Bundle();
                    bd.putInt("type", 1);
                    startActivity(EditInfoActivity.class, bd);
                    break;
                case R.id.rl_more_fragment_device://我的设备
                    // An empty stored device serial sends the user to ScanActivity instead of the
                    // device page. The WIFI row below applies the same rule.
                    if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.device_sn))) {
                        startActivity(ScanActivity.class);
                    } else {
                        startActivity(DeviceActivity.class);
                    }
                    break;
                case R.id.rl_more_fragment_wifi://设备WIFI
                    if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.device_sn))) {
                        startActivity(ScanActivity.class);
                    } else {
                        startActivity(WifiListActivity.class);
                    }
                    break;
                case R.id.rl_more_fragment_set://设置
                    startActivity(SetActivity.class);
                    break;
                case R.id.rl_more_fragment_help://帮助
                    startActivity(HelpActivity.class);
                    break;
                case R.id.rl_more_fragment_report://反馈
                    startActivity(ReportActivity.class);
                    break;
                case R.id.bt_more_fragment_exit://退出登录
                    // Both MACs are read from BleInfo and disconnected before
                    // BaseSharePreference.clear runs below.
                    bluetoothClient = AppApplication.instance.getBluetoothClient();
                    bluetoothClient.disconnect(BleInfo.getStringMes(BleInfo.right_ble_mac));
                    bluetoothClient.disconnect(BleInfo.getStringMes(BleInfo.left_ble_mac));
                    BaseSharePreference.clear(mActivity);
                    // Every tracked activity is closed first, and LoginActivity is started at the
                    // end of this case.
                    AppManager.getAppManager().finishAllActivity();
                    JPushInterface.deleteAlias(mActivity, 9999);
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.QQ, umAuthListener);
                    startActivity(LoginActivity.class);
                    break;
                default:
                    break;
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    /**
     * Called by the presenter after requestUserInfo, and every value comes from
     * userBean.getUserInfo(). The position line shows role1 alone when role2 is empty, and
     * otherwise joins both with a slash. For example, role1 ST and role2 LW give the location
     * label, a full-width colon, then ST/LW.
     */
    @Override
    public void responseUserInfo(UserBean userBean) {

        // The avatar URL is written to UserInfo as well as shown, so it stays readable from
        // UserInfo after this fragment.
        UserInfo.setStringMes(UserInfo.avatar, userBean.getUserInfo().getHeadImg());
        //头像
        Glide.with(this)
                .load(userBean.getUserInfo().getHeadImg())
                .into(ivMoreFragmentAvatar);

        //昵称
        tvMoreFragmentNickname.setText(userBean.getUserInfo().getNickName());
        //惯用脚

        if (!TextUtils.isEmpty(userBean.getUserInfo().getFoot())) {
            // Only an exact match with the left_foot string picks the left label. Any other
            // non-empty value shows the right label, and an empty or null foot shows the unset
            // label.
            if (userBean.getUserInfo().getFoot().equals(getResources().getString(R.string.left_foot))) {
                tvMoreFragmentFoot.setText(R.string.idiomatic_foot_left);
            } else {
                tvMoreFragmentFoot.setText(R.string.idiomatic_foot_right);
            }
        } else {
            tvMoreFragmentFoot.setText(R.string.idiomatic_foot_null);
        }

        //足球位置
        tvMoreFragmentLocation.setText(getResources().getString(R.string.location) + "：" + (TextUtils.isEmpty(userBean.getUserInfo().getRole2())
                ? userBean.getUserInfo().getRole1() : userBean.getUserInfo().getRole1() + "/" + userBean.getUserInfo().getRole2()));

    }


    @Override
    public void onResume() {
        super.onResume();
        // The profile is refetched on every resume rather than once in initView, so it is reloaded
        // from the server each time the tab is shown again.
        mPresenter.requestUserInfo(UserInfo.getIntMes(UserInfo.user_id));
    }

}
