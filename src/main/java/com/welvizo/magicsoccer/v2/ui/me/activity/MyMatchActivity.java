/*
 * Hosts MyMatchFragment inside the LinearLayout container; the activity has no presenter, so
 * initPresenter is empty.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.v2.ui.match.fragment.MyMatchFragment;

public class MyMatchActivity extends BaseActivity {
    @BindView(R.id.ll_my_match_activity_contains)
    LinearLayout llMyMatchActivityContains;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_match;
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container instead of stacking another on
        // top. commit schedules the change rather than applying it at once.
        fragmentTransaction.replace(R.id.ll_my_match_activity_contains, new MyMatchFragment()).commit();
    }
}
