/*
 * Finds the TabLayout and ViewPager by id and stores them in TrendActivity's fields. unbind nulls
 * both, and a second call throws IllegalStateException.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class TrendActivity_ViewBinding implements Unbinder {
  private TrendActivity target;

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendActivity_ViewBinding(TrendActivity target, View source) {
    this.target = target;

    target.tyTrendActivityTab = Utils.findRequiredViewAsType(source, R.id.ty_trend_activity_tab, "field 'tyTrendActivityTab'", TabLayout.class);
    target.vpTrendActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_trend_activity_show, "field 'vpTrendActivityShow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendActivity target = this.target;
    // Because target is nulled just after, this check passes only on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tyTrendActivityTab = null;
    target.vpTrendActivityShow = null;
  }
}
