/*
 * Shows the satellite-search hint layout and calls the base setRightImg with the search_satellite
 * string and -1. It has no presenter and no other logic.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;

/**
 * 搜星提示:请到室外空旷处搜星。由搜星界面打开,返回即回到搜星。
 */
public class SearchSatelliteHintActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_satellite_hint;
    }

    @Override
    public void initView() {
        setRightImg(R.string.search_satellite, -1);
    }
}
