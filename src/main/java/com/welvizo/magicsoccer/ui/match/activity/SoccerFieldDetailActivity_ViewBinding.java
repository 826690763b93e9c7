/*
 * Looks up the tab strip and the pager of SoccerFieldDetailActivity by id and stores them in its
 * fields. unbind clears both fields and can run only once.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class SoccerFieldDetailActivity_ViewBinding implements Unbinder {
  private SoccerFieldDetailActivity target;

  @UiThread
  public SoccerFieldDetailActivity_ViewBinding(SoccerFieldDetailActivity target) {
    // Searches from the window's decor view, the root of the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoccerFieldDetailActivity_ViewBinding(SoccerFieldDetailActivity target, View source) {
    this.target = target;

    target.tlSoccerFieldDetailActivityTab = Utils.findRequiredViewAsType(source, R.id.tl_soccer_field_detail_activity_tab, "field 'tlSoccerFieldDetailActivityTab'", TabLayout.class);
    target.vpSoccerFieldDetailActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_soccer_field_detail_activity_show, "field 'vpSoccerFieldDetailActivityShow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoccerFieldDetailActivity target = this.target;
    // Because target is cleared first, a repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSoccerFieldDetailActivityTab = null;
    target.vpSoccerFieldDetailActivityShow = null;
  }
}
