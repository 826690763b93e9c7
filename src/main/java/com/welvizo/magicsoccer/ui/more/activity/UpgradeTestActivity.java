package com.welvizo.magicsoccer.ui.more.activity;

import android.widget.Button;

import butterknife.BindView;

import com.welvizo.magicsoccer.R;

/**
 * 蓝牙固件升级 (设备页进入, "url" 为 upgradeInfo 的固件): 左右脚依次升级. 测试按钮 btBle_10 只在调试时显示.
 */
public class UpgradeTestActivity extends UpgradeActivity {
    @BindView(R.id.bt_ble_10)
    Button btBle_10;

    @Override
    public int getLayoutId() {
        // Same flow with another layout, which must still hold every view UpgradeActivity binds.
        return R.layout.activity_upgrade_test;
    }
}
