/*
 * Links FocusMessageActivity's list and refresh layout fields to views looked up by id, searching
 * the window's decor view by default. unbind clears both fields and drops the activity reference,
 * and a second unbind throws IllegalStateException.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FocusMessageActivity_ViewBinding implements Unbinder {
  private FocusMessageActivity target;

  @UiThread
  public FocusMessageActivity_ViewBinding(FocusMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusMessageActivity_ViewBinding(FocusMessageActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or has
    // another view type.
    target.rvFocusMessageActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_focus_message_activity_show, "field 'rvFocusMessageActivityShow'", RecyclerView.class);
    target.twlFocusMessageActivityRefresh = Utils.findRequiredViewAsType(source, R.id.twl_focus_message_activity_refresh, "field 'twlFocusMessageActivityRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFocusMessageActivityShow = null;
    target.twlFocusMessageActivityRefresh = null;
  }
}
