/*
 * Acts as a pass-through screen: when it is the only activity in its task, it starts
 * UpgradeActivity in a new task carrying its own extras, and then it closes itself either way.
 */
package com.welvizo.magicsoccer.service;

import android.content.Intent;
import android.os.Bundle;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.ui.more.activity.UpgradeActivity;

public class NotificationActivity extends BaseActivity {
    @Override
    public void initView() {
        if (isTaskRoot()) {
            Intent intent = new Intent(this, UpgradeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = getIntent().getExtras();
            // Without extras nothing is started, so the activity just finishes.
            if (bundle != null) {
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
