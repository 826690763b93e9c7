/*
 * Hosts a single MatchItemFragment: initView hides the base header and places a new fragment
 * instance in match_activity_container.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.view.View;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.match.fragment.MatchItemFragment;

public class MatchActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match;
    }

    @Override
    public void initView() {

        setHeadTopVisible(View.GONE);

        MatchItemFragment matchItemFragment = new MatchItemFragment();
        // replace removes any fragment already in the container, so afterwards the container holds
        // only this new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.match_activity_container, matchItemFragment).commit();
    }
}
