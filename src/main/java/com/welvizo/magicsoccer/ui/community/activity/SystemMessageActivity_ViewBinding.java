/*
 * Finds the system message list and its pull-to-refresh layout under SystemMessageActivity's views
 * and assigns them to the activity's fields; unbind clears them again. No click handlers are
 * bound, so unbind has no listeners to remove.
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

/**
 * Holds the activity only between construction and unbind; null afterwards marks the binding as
 * spent.
 */
public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // The decor view makes every id in the window findable; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another class, so after
    // construction neither field is null.
    target.rvSystemMessageActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_system_message_activity_show, "field 'rvSystemMessageActivityShow'", RecyclerView.class);
    target.twlSystemMessageActivityRefresh = Utils.findRequiredViewAsType(source, R.id.twl_system_message_activity_refresh, "field 'twlSystemMessageActivityRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A second unbind throws here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSystemMessageActivityShow = null;
    target.twlSystemMessageActivityRefresh = null;
  }
}
