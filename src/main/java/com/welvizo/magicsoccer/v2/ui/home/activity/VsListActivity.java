/*
 * Shows two tabbed pages with the base header hidden: VsFriendFragment first, then
 * SoccerStarFragment. Tab titles come from the vs_list string array, and the TabLayout follows the
 * pager. A click on ll_head_left closes the activity.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyPagerAdapter;
import com.welvizo.magicsoccer.v2.ui.match.fragment.SoccerStarFragment;
import com.welvizo.magicsoccer.v2.ui.match.fragment.VsFriendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VsListActivity extends BaseActivity {
    @BindView(R.id.ty_vs_list_activity_tab)
    TabLayout tyVsListActivityTab;
    @BindView(R.id.vp_vs_list_activity_show)
    ViewPager vpVsListActivityShow;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vs_list;
    }

    @Override
    public void initView() {
        setHeadTopVisible(View.GONE);

        VsFriendFragment vsFriendFragment = new VsFriendFragment();

        fragments.add(vsFriendFragment);

        SoccerStarFragment soccerStarFragment = new SoccerStarFragment();

        fragments.add(soccerStarFragment);

        // The titles pair with the fragments by index, so the array's order must match the order
        // in which the fragments were added above.
        tabs = Arrays.asList(getResources().getStringArray(R.array.vs_list));

        // Unlike the other pagers here, this adapter also takes the titles, which the TabLayout
        // reads on the next line.
        vpVsListActivityShow.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, fragments, tabs));

        // setupWithViewPager builds tabs from the adapter's page titles, so it must run after
        // setAdapter.
        tyVsListActivityTab.setupWithViewPager(vpVsListActivityShow);
    }

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private List<String> tabs = new ArrayList<>();

    @OnClick(R.id.ll_head_left)
    public void onViewClicked() {
        // finish() closes this activity and returns to the previous screen.
        finish();
    }
}
