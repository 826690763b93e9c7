/*
 * Fills each TextView child of the group layout with the string at the same index in the
 * radar_detail array.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;

public class RadarDetailActivity extends BaseActivity {

  @BindArray(R.array.radar_detail) String[] radar_detail;

  @BindView(R.id.ll_radar_detail_activity_group) LinearLayout llRadarDetailActivityGroup;

  @Override public void initPresenter() {

  }

  @Override public int getLayoutId() {
    return R.layout.activity_radar_detail;
  }

  @Override public void initView() {
    // Each child must be a TextView, and the array must have at least as many entries as the group
    // has children; otherwise the cast or the array index throws.
    for (int i = 0; i < llRadarDetailActivityGroup.getChildCount(); i++) {
      ((TextView) llRadarDetailActivityGroup.getChildAt(i)).setText(radar_detail[i]);
    }
  }


}
