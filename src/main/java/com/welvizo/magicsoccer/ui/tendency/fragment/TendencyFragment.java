/*
 * Shows two match-history pages in a ViewPager with a pair of title views above it. initView
 * builds two TendencyMatchFragment pages and keeps the title highlight in step with the pager,
 * both when the user swipes and when a title is clicked. setTitles is the one place that styles
 * the titles.
 */
package com.welvizo.magicsoccer.ui.tendency.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.utils.ButtonUtils;

import java.util.ArrayList;

public class TendencyFragment extends BaseFragment {


    @BindView(R.id.tv_tendency_fragment_near_match)
    TextView tvTendencyFragmentNearMatch;
    @BindView(R.id.tv_tendency_fragment_all_match)
    TextView tvTendencyFragmentAllMatch;
    @BindView(R.id.vp_tendency_fragment_show)
    ViewPager vpTendencyFragmentShow;
    /**
     * The same two TextViews as the fields above, grouped so setTitles can style them by index.
     * Index 0 is the near-match title and index 1 the all-match title, matching the pager
     * positions.
     */
    @BindViews({R.id.tv_tendency_fragment_near_match, R.id.tv_tendency_fragment_all_match})
    TextView[] titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyViewPagerFragmentAdapter myViewPagerFragmentAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tendency;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The loop index is both the pager position and the "type" argument, so page 0 gets type 0
        // and page 1 gets type 1.
        for (int index = 0; index < 2; index++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", index);
            TendencyMatchFragment tendencyMatchFragment = new TendencyMatchFragment();
            tendencyMatchFragment.setArguments(bundle);
            fragments.add(tendencyMatchFragment);
        }
        myViewPagerFragmentAdapter = new MyViewPagerFragmentAdapter(getChildFragmentManager(), fragments);
        vpTendencyFragmentShow.setAdapter(myViewPagerFragmentAdapter);
        // The pager starts on page 0. The listener added below would not restyle that first page,
        // so its title is highlighted here.
        setTitles(0);
        vpTendencyFragmentShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTitles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_tendency_fragment_near_match, R.id.tv_tendency_fragment_all_match})
    public void onViewClicked(View view) {
        // When isFastDoubleClick rejects a click for this view id, the click only shows a toast
        // and leaves the page unchanged.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_tendency_fragment_near_match:
                    // The titles are restyled directly as well as through setCurrentItem, so the
                    // highlight is right even when the page is already current and no
                    // page-selected event fires.
                    setTitles(0);
                    vpTendencyFragmentShow.setCurrentItem(0);
                    break;
                case R.id.tv_tendency_fragment_all_match:
                    setTitles(1);
                    vpTendencyFragmentShow.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    private void setTitles(int index) {
        // Only the title at index gets the highlight color and background, and all others are
        // reset. An index outside 0..1 therefore leaves no title highlighted.
        for (int i = 0; i < titles.length; i++) {
            if (i == index) {
                titles[i].setTextColor(Color.parseColor("#FF00FFD6"));
                titles[i].setBackgroundResource(R.drawable.shape_ff36374c_4);
            } else {
                titles[i].setTextColor(Color.parseColor("#FFFFFFFF"));
                titles[i].setBackgroundResource(R.drawable.shape_null);
            }
        }
    }
}
