/*
 * Connects TendencyMatchFragment to its inflated layout. The constructor looks up every bound view
 * under source, assigns it to the fragment's fields and arrays, and gives the three title views
 * debounced click listeners that forward to onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.welvizo.magicsoccer.ui.tendency.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.welvizo.magicsoccer.R;

/**
 * Keeps the fragment and the three clicked title views so unbind can clear them. target becomes
 * null once unbind has run.
 */
public class TendencyMatchFragment_ViewBinding implements Unbinder {
  private TendencyMatchFragment target;

  private View runTitleView;
  private View passTitleView;
  private View shotTitleView;

  @UiThread
  public TendencyMatchFragment_ViewBinding(final TendencyMatchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error, so a layout without one of these
    // ids fails at bind time.
    target.tvTendencyMatchFragmentText = Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_text, "field 'tvTendencyMatchFragmentText'", TextView.class);
    target.pieTendencyMatchFragmentRunData = Utils.findRequiredViewAsType(source, R.id.pie_tendency_match_fragment_run_data, "field 'pieTendencyMatchFragmentRunData'", PieChart.class);
    target.lcTendencyMatchFragmentLc = Utils.findRequiredViewAsType(source, R.id.lc_tendency_match_fragment_lc, "field 'lcTendencyMatchFragmentLc'", LineChart.class);
    target.vpTendencyMatchFragmentShow = Utils.findRequiredViewAsType(source, R.id.vp_tendency_match_fragment_show, "field 'vpTendencyMatchFragmentShow'", ViewPager.class);
    // The three title views are bound twice: here as click targets, and below as the
    // lineChatTitles array, both in run, pass, shot order.
    view = Utils.findRequiredView(source, R.id.tv_tendency_match_fragment_title_run, "method 'onViewClicked'");
    runTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tendency_match_fragment_title_pass, "method 'onViewClicked'");
    passTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tendency_match_fragment_title_shot, "method 'onViewClicked'");
    shotTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The array order follows the id order, which is the index responseMatchHistory uses when it
    // writes runInfo items.
    target.runTitles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_title_1, "field 'runTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_title_2, "field 'runTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_title_3, "field 'runTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_title_4, "field 'runTitles'", TextView.class));
    target.runValues = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_value_1, "field 'runValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_value_2, "field 'runValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_value_3, "field 'runValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_run_value_4, "field 'runValues'", TextView.class));
    // Index i here is the page index that setColor highlights, so the order run, pass, shot must
    // stay aligned with the pager pages.
    target.lineChatTitles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_title_run, "field 'lineChatTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_title_pass, "field 'lineChatTitles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tendency_match_fragment_title_shot, "field 'lineChatTitles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TendencyMatchFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTendencyMatchFragmentText = null;
    target.pieTendencyMatchFragmentRunData = null;
    target.lcTendencyMatchFragmentLc = null;
    target.vpTendencyMatchFragmentShow = null;
    target.runTitles = null;
    target.runValues = null;
    target.lineChatTitles = null;

    // Listeners are detached so the title views no longer call into the fragment after unbinding.
    runTitleView.setOnClickListener(null);
    runTitleView = null;
    passTitleView.setOnClickListener(null);
    passTitleView = null;
    shotTitleView.setOnClickListener(null);
    shotTitleView = null;
  }
}
