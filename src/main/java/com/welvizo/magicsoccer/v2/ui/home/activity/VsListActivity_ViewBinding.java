/*
 * Connects a VsListActivity to its layout: it fills the tab strip and pager fields from the given
 * root view and sends clicks on the header's left area to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. unbind reverses both steps and may run only once, since a second call finds
 * target null and throws.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class VsListActivity_ViewBinding implements Unbinder {
  private VsListActivity target;

  private View view2131755665;

  @UiThread
  public VsListActivity_ViewBinding(VsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VsListActivity_ViewBinding(final VsListActivity target, View source) {
    this.target = target;

    View view;
    target.tyVsListActivityTab = Utils.findRequiredViewAsType(source, R.id.ty_vs_list_activity_tab, "field 'tyVsListActivityTab'", TabLayout.class);
    target.vpVsListActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_vs_list_activity_show, "field 'vpVsListActivityShow'", ViewPager.class);
    // The back area has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_head_left, "method 'onViewClicked'");
    view2131755665 = view;
    // The anonymous listener captures target, so unbind must detach it from the view to drop that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tyVsListActivityTab = null;
    target.vpVsListActivityShow = null;

    view2131755665.setOnClickListener(null);
    view2131755665 = null;
  }
}
