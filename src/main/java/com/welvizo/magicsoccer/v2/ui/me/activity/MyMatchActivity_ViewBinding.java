/*
 * Binds MyMatchActivity's fragment container from the given root, by default the window's decor
 * view, and clears it on unbind.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class MyMatchActivity_ViewBinding implements Unbinder {
  private MyMatchActivity target;

  @UiThread
  public MyMatchActivity_ViewBinding(MyMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMatchActivity_ViewBinding(MyMatchActivity target, View source) {
    this.target = target;

    target.llMyMatchActivityContains = Utils.findRequiredViewAsType(source, R.id.ll_my_match_activity_contains, "field 'llMyMatchActivityContains'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatchActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the container view.
    target.llMyMatchActivityContains = null;
  }
}
