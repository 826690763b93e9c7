/*
 * Shows the help page with a titled header and two rows, one for Wi-Fi connection failure and one
 * for coach connection failure, both routed to a single click handler.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.view.View;

import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;

public class HelpActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setRightImg(R.string.help_title, -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }


    @OnClick({R.id.rl_help_activity_wifi, R.id.rl_help_activity_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_help_activity_wifi://wifi连接失败
                break;
            case R.id.rl_help_activity_coach://教练连接失败
                break;
        }
    }
}
