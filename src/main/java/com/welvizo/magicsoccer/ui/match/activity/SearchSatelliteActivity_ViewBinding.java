/*
 * Connects SearchSatelliteActivity's fields to views of its layout by id and routes clicks on the
 * jump text to the activity's onViewClicked. The constructor must run after the layout is in
 * place, because each required lookup fails when its id is missing. unbind reverses this once: it
 * clears the fields, detaches the click listener and drops the activity reference.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.WaveView;

import pl.droidsonroids.gif.GifImageView;

public class SearchSatelliteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SearchSatelliteActivity target;

  /**
   * Kept separately so unbind can remove the jump view's listener after the activity's own field
   * has already been set to null.
   */
  private View viewJump;

  @UiThread
  public SearchSatelliteActivity_ViewBinding(SearchSatelliteActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSatelliteActivity_ViewBinding(final SearchSatelliteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvSearchSatelliteActivityCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_search_satellite_activity_current_time, "field 'tvSearchSatelliteActivityCurrentTime'", TextView.class);
    target.tvSearchSatelliteActivityProgress = Utils.findRequiredViewAsType(source, R.id.tv_search_satellite_activity_progress, "field 'tvSearchSatelliteActivityProgress'", TextView.class);
    target.pbSearchSatelliteActivityProgress = Utils.findRequiredViewAsType(source, R.id.pb_search_satellite_activity_progress, "field 'pbSearchSatelliteActivityProgress'", ProgressBar.class);
    // The jump view needs both a field and a click handler, so it is found once as a plain View
    // and then cast, and both uses share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_search_satellite_activity_jump, "field 'tvSearchSatelliteActivityJump' and method 'onViewClicked'");
    target.tvSearchSatelliteActivityJump = Utils.castView(view, R.id.tv_search_satellite_activity_jump, "field 'tvSearchSatelliteActivityJump'", TextView.class);
    viewJump = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gvSearchSatelliteActivityEarth = Utils.findRequiredViewAsType(source, R.id.gv_search_satellite_activity_earth, "field 'gvSearchSatelliteActivityEarth'", GifImageView.class);
    target.wvSearchSatelliteActivityCenter = Utils.findRequiredViewAsType(source, R.id.wv_search_satellite_activity_center, "field 'wvSearchSatelliteActivityCenter'", WaveView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSatelliteActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchSatelliteActivityCurrentTime = null;
    target.tvSearchSatelliteActivityProgress = null;
    target.pbSearchSatelliteActivityProgress = null;
    target.tvSearchSatelliteActivityJump = null;
    target.gvSearchSatelliteActivityEarth = null;
    target.wvSearchSatelliteActivityCenter = null;
    target.tvLog = null;

    // Detaching the listener releases the anonymous class, which holds the activity through the
    // captured target.
    viewJump.setOnClickListener(null);
    viewJump = null;
  }
}
