/*
 * Binds RadarDetailActivity by looking up the group LinearLayout and loading the radar_detail
 * string array, both before initView reads them. unbind clears only the layout reference.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class RadarDetailActivity_ViewBinding implements Unbinder {
  private RadarDetailActivity target;

  @UiThread
  public RadarDetailActivity_ViewBinding(RadarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarDetailActivity_ViewBinding(RadarDetailActivity target, View source) {
    this.target = target;

    target.llRadarDetailActivityGroup = Utils.findRequiredViewAsType(source, R.id.ll_radar_detail_activity_group, "field 'llRadarDetailActivityGroup'", LinearLayout.class);
    // The strings come from the source view's context, which is the activity itself when the
    // one-argument constructor passes the decor view.
    Context context = source.getContext();
    target.radar_detail = context.getResources().getStringArray(R.array.radar_detail);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind finds null and throws above.
    this.target = null;

    target.llRadarDetailActivityGroup = null;
  }
}
