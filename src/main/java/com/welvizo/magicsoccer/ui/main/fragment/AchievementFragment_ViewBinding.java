/*
 * Binds AchievementFragment's view fields to views in its layout and clears them again, as
 * ButterKnife's Unbinder. The constructor looks up each id with findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type. unbind sets the same fields back to null. The
 * fragment gets an instance from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.welvizo.magicsoccer.R;

public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  @UiThread
  public AchievementFragment_ViewBinding(AchievementFragment target, View source) {
    this.target = target;

    target.llAchievementFragmentShow = Utils.findRequiredViewAsType(source, R.id.ll_achievement_fragment_show, "field 'llAchievementFragmentShow'", LinearLayout.class);
    target.pieAchievementFragmentRunData = Utils.findRequiredViewAsType(source, R.id.pie_achievement_fragment_run_data, "field 'pieAchievementFragmentRunData'", PieChart.class);
    // The four title views are collected in id order 1 to 4, the same order in which
    // responseMatchHistory indexes runTitles.
    target.runTitles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_achievement_fragment_run_title_1, "field 'runTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_achievement_fragment_run_title_2, "field 'runTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_achievement_fragment_run_title_3, "field 'runTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_achievement_fragment_run_title_4, "field 'runTitles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAchievementFragmentShow = null;
    target.pieAchievementFragmentRunData = null;
    target.runTitles = null;
  }
}
