/*
 * Butter Knife binding for SearchSatelliteActivity_1. It looks up the layout's views by id, stores
 * them in the activity's fields, and makes the jump text view call onViewClicked through a
 * debouncing click listener. unbind reverses this by clearing those fields and the listener, and
 * it may run only once per binding.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.WaveView;

public class SearchSatelliteActivity_1_ViewBinding implements Unbinder {
  private SearchSatelliteActivity_1 target;

  /**
   * Keeps the jump view so unbind can still remove its click listener after the activity's fields
   * are cleared.
   */
  private View view2131755570;

  @UiThread
  public SearchSatelliteActivity_1_ViewBinding(SearchSatelliteActivity_1 target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSatelliteActivity_1_ViewBinding(final SearchSatelliteActivity_1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under the source view, so every bound id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_search_satellite_activity_jump, "field 'tvSearchSatelliteActivityJump' and method 'onViewClicked'");
    target.tvSearchSatelliteActivityJump = Utils.castView(view, R.id.tv_search_satellite_activity_jump, "field 'tvSearchSatelliteActivityJump'", TextView.class);
    view2131755570 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSearchSatelliteActivityProgress = Utils.findRequiredViewAsType(source, R.id.tv_search_satellite_activity_progress, "field 'tvSearchSatelliteActivityProgress'", TextView.class);
    target.wvSearchSatelliteActivityCenter = Utils.findRequiredViewAsType(source, R.id.wv_search_satellite_activity_center, "field 'wvSearchSatelliteActivityCenter'", WaveView.class);
    target.tvSearchSatelliteActivityCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_search_satellite_activity_current_time, "field 'tvSearchSatelliteActivityCurrentTime'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSatelliteActivity_1 target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchSatelliteActivityJump = null;
    target.tvSearchSatelliteActivityProgress = null;
    target.wvSearchSatelliteActivityCenter = null;
    target.tvSearchSatelliteActivityCurrentTime = null;
    target.tvLog = null;

    view2131755570.setOnClickListener(null);
    view2131755570 = null;
  }
}
