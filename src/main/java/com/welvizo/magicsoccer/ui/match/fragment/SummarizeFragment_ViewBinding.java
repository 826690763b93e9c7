/*
 * Connects each annotated field of SummarizeFragment to its view. The constructor looks up every
 * id under the given root and assigns the typed result straight to the fragment's fields, and
 * unbind sets those same fields back to null. ButterKnife.bind in the fragment's onCreateView
 * creates this object and returns it as the fragment's Unbinder. A binding can be used once: after
 * it is unbound, a second unbind is refused.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.hss.heatmaplib.HeatMap;

import com.welvizo.magicsoccer.R;

import rorbin.q.radarview.RadarView;

public class SummarizeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private SummarizeFragment target;

  /**
   * Must run on the main thread and expects every listed view id to exist in the inflated layout.
   */
  @UiThread
  public SummarizeFragment_ViewBinding(SummarizeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is absent or of another type,
    // so a layout change shows up when the fragment is bound rather than at first use.
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.heatmap = Utils.findRequiredViewAsType(source, R.id.heatmap, "field 'heatmap'", HeatMap.class);
    target.tvSummarizeFragmentCourt = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_court, "field 'tvSummarizeFragmentCourt'", TextView.class);
    target.tvSummarizeFragmentGrade = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_grade, "field 'tvSummarizeFragmentGrade'", TextView.class);
    target.tvSummarizeFragmentPositioning = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_positioning, "field 'tvSummarizeFragmentPositioning'", TextView.class);
    target.tvSummarizeFragmentFoot = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_foot, "field 'tvSummarizeFragmentFoot'", TextView.class);
    target.tvSummarizeFragmentDate = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_date, "field 'tvSummarizeFragmentDate'", TextView.class);
    target.tvSummarizeFragmentTime = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_time, "field 'tvSummarizeFragmentTime'", TextView.class);
    target.tvSummarizeFragmentWeather = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_weather, "field 'tvSummarizeFragmentWeather'", TextView.class);
    target.rlSummarizeFragmentHotMap = Utils.findRequiredViewAsType(source, R.id.rl_summarize_fragment_hot_map, "field 'rlSummarizeFragmentHotMap'", RelativeLayout.class);
    target.ll_summarize_fragment_hot_map = Utils.findRequiredViewAsType(source, R.id.ll_summarize_fragment_hot_map, "field 'll_summarize_fragment_hot_map'", LinearLayout.class);
    target.tvSummarizeFragmentAdviceStyle = Utils.findRequiredViewAsType(source, R.id.tv_summarize_fragment_advice_style, "field 'tvSummarizeFragmentAdviceStyle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are released, so any later call throws.
    SummarizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.radarView = null;
    target.heatmap = null;
    target.tvSummarizeFragmentCourt = null;
    target.tvSummarizeFragmentGrade = null;
    target.tvSummarizeFragmentPositioning = null;
    target.tvSummarizeFragmentFoot = null;
    target.tvSummarizeFragmentDate = null;
    target.tvSummarizeFragmentTime = null;
    target.tvSummarizeFragmentWeather = null;
    target.rlSummarizeFragmentHotMap = null;
    target.ll_summarize_fragment_hot_map = null;
    target.tvSummarizeFragmentAdviceStyle = null;
  }
}
