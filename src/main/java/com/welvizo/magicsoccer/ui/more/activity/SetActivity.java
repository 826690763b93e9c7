/*
 * Settings screen with two rows, one for Wi-Fi setup and one for logging out. Wi-Fi setup opens
 * device scanning when no device serial is stored, and the Wi-Fi list otherwise. Logging out
 * disconnects both saved Bluetooth devices, clears shared preferences and closes every open
 * activity. It then removes the push alias and the WeChat and QQ authorizations, and opens the
 * login screen.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.braravex.common.base.AppManager;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.base.BaseSharePreference;
import com.braravex.common.commonutil.ToastUitl;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.ui.login.activity.LoginActivity;
import com.welvizo.magicsoccer.ui.main.activity.ScanActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SetActivity extends BaseActivity {
    /**
     * Fetched from the application instance only when the user logs out.
     */
    private BluetoothClient bluetoothClient;

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }


    @OnClick({R.id.rl_set_activity_set_wifi, R.id.rl_set_activity_exit})
    public void onViewClicked(View view) {
        // The row id is passed to the double-click guard. When the guard rejects a tap, only a
        // toast is shown.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.rl_set_activity_set_wifi://set wifi
                    // With no stored device serial, the Wi-Fi list is skipped and scanning opens
                    // instead.
                    if (TextUtils.isEmpty(BleInfo.getStringMes(BleInfo.device_sn))) {
                        startActivity(ScanActivity.class);
                    } else {
                        startActivity(WifiListActivity.class);
                    }
                    break;
                case R.id.rl_set_activity_exit://exit login
                    bluetoothClient = AppApplication.instance
                            .getBluetoothClient();
                    // The right and left devices are disconnected by their stored MAC addresses
                    // before anything is cleared.
                    bluetoothClient
                            .disconnect(BleInfo.getStringMes(BleInfo.right_ble_mac));
                    bluetoothClient
                            .disconnect(BleInfo.getStringMes(BleInfo.left_ble_mac));
                    // Stored settings are wiped before the activity stack is closed.
                    BaseSharePreference.clear(this);
                    // This closes every activity, including this one, so LoginActivity, started
                    // last, becomes the only screen. The calls below can still use this activity
                    // as a context because finish does not destroy it at once.
                    AppManager.getAppManager().finishAllActivity();

                    // 注销推送
                    JPushInterface.deleteAlias(this, 9999);

                    //切换账号删除三方登录
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN,
                            umAuthListener);
                    // Both removals report to umAuthListener, whose callbacks take no action, so
                    // logout goes on without waiting for them.
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ,
                            umAuthListener);
                    startActivity(LoginActivity.class);
                    break;
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    /**
     * 第三方登录回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
}
