/*
 * Binds OrderSoccerActivity's tab strip and pager fields to views looked up from the window's
 * decor view, or from a supplied root, and clears them again in unbind. A missing id or wrong view
 * type makes the constructor throw IllegalStateException naming the field, and unbind may be
 * called only once.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class OrderSoccerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the second-call check tests.
   */
  private OrderSoccerActivity target;

  @UiThread
  public OrderSoccerActivity_ViewBinding(OrderSoccerActivity target) {
    // The decor view is used as root so both ids can be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSoccerActivity_ViewBinding(OrderSoccerActivity target, View source) {
    this.target = target;

    target.tyOrderSoccerActivityTab = Utils.findRequiredViewAsType(source, R.id.ty_order_soccer_activity_tab, "field 'tyOrderSoccerActivityTab'", TabLayout.class);
    target.vpOrderSoccerActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_order_soccer_activity_show, "field 'vpOrderSoccerActivityShow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSoccerActivity target = this.target;
    // A repeated unbind throws here instead of clearing fields on a binding that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tyOrderSoccerActivityTab = null;
    target.vpOrderSoccerActivityShow = null;
  }
}
