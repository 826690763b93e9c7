/*
 * Supplies only the activity_nouns layout id; it has no presenter and does no view setup.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;

public class NounsActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nouns;
    }

    @Override
    public void initView() {

    }
}
