/*
 * Shows two swipeable pages, CreateMatchFragment then MyMatchFragment, in a ViewPager linked to a
 * TabLayout. Tab titles come from the order_soccer_tabs string array and are paired with fragments
 * by position, so the array's order has to follow the order in which the fragments are added.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyPagerAdapter;
import com.welvizo.magicsoccer.v2.ui.match.fragment.CreateMatchFragment;
import com.welvizo.magicsoccer.v2.ui.match.fragment.MyMatchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderSoccerActivity extends BaseActivity {

    @BindView(R.id.ty_order_soccer_activity_tab)
    TabLayout tyOrderSoccerActivityTab;
    @BindView(R.id.vp_order_soccer_activity_show)
    ViewPager vpOrderSoccerActivityShow;
    /**
     * List order is page order: index 0 is the create page and index 1 the user's matches.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in initView by the fixed-size list that Arrays.asList returns, so adding to it
     * afterwards would throw.
     */
    private List<String> tabs = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Fragments are created and appended on every call, so initView is expected to run once
        // per activity instance.
        CreateMatchFragment createMatchFragment = new CreateMatchFragment();
        fragments.add(createMatchFragment);
        MyMatchFragment myMatchFragment = new MyMatchFragment();
        fragments.add(myMatchFragment);
        // 初始化标题
        tabs = Arrays.asList(getResources().getStringArray(R.array.order_soccer_tabs));
        // 设置适配器
        vpOrderSoccerActivityShow.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, fragments, tabs));
        // 关联
        tyOrderSoccerActivityTab.setupWithViewPager(vpOrderSoccerActivityShow);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_soccer;
    }
}
