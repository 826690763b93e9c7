/*
 * Binds MyCourtActivity's RecyclerView field from the given root, by default the window's decor
 * view, and clears that field on unbind.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class MyCourtActivity_ViewBinding implements Unbinder {
  private MyCourtActivity target;

  @UiThread
  public MyCourtActivity_ViewBinding(MyCourtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourtActivity_ViewBinding(MyCourtActivity target, View source) {
    this.target = target;

    target.rvMyCourtActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_my_court_activity_show, "field 'rvMyCourtActivityShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourtActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here. Clearing the field also
    // drops the activity's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCourtActivityShow = null;
  }
}
