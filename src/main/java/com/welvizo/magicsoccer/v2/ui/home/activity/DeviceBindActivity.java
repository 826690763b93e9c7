/*
 * Device binding prompt: the bind button opens the scan screen and the exit text closes this
 * screen. Both paths finish the activity, and it needs no presenter or view setup.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.view.View;

import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.main.activity.ScanActivity;

/**
 * @Description:设备绑定
 */
public class DeviceBindActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_bind;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.bt_device_bind_activity_bind, R.id.tv_device_bind_activity_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_device_bind_activity_bind:
                startActivity(ScanActivity.class);
                // Finishing here means going back from the scan screen skips this prompt.
                finish();
                break;
            case R.id.tv_device_bind_activity_exit:
                finish();
                break;
        }
    }
}
