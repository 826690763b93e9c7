/*
 * Hosts one page, an AchievementFragment, in a ViewPager. The fragment receives the signed-in user
 * id from UserInfo under the "userId" key. The "info" extra from the launching intent is kept in a
 * field.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.fragment.AchievementFragment;

import java.util.ArrayList;
import java.util.List;

public class TrendActivity extends BaseActivity {
    @BindView(R.id.ty_trend_activity_tab)
    TabLayout tyTrendActivityTab;
    @BindView(R.id.vp_trend_activity_show)
    ViewPager vpTrendActivityShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setRightImg(R.string.trend_statistics, -1);
        info = getIntent().getStringExtra("info");
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);

        AchievementFragment achievementFragment = new AchievementFragment();
        Bundle bundle2 = new Bundle();
        // The key "userId" and the id read from UserInfo are what the fragment gets as its
        // arguments.
        bundle2.putInt("userId",UserInfo.getIntMes(UserInfo.user_id));
        achievementFragment.setArguments(bundle2);
        fragments.add(achievementFragment);

        // The pager's adapter wraps the fragments list, which holds the single achievement page.
        vpTrendActivityShow.setAdapter(new MyViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * Filled in initView before the adapter is created from it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();
    /**
     * Holds the "info" extra read in initView.
     */
    private String info;
}
