/*
 * Assigns VsActivity's avatar, nickname, role and row-container fields from the window's views and
 * nulls them again in unbind. Nothing here is clickable, so no listeners are kept.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

/**
 * Binds the opponent's header and the comparison rows' container of VsActivity.
 */
public class VsActivity_ViewBinding implements Unbinder {
  private VsActivity target;

  @UiThread
  public VsActivity_ViewBinding(VsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VsActivity_ViewBinding(VsActivity target, View source) {
    // unbind relies on this being non-null to detect a second call.
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.civVsActivityAvatar = Utils.findRequiredViewAsType(source, R.id.civ_vs_activity_avatar, "field 'civVsActivityAvatar'", CircleImageView.class);
    target.tvVsActivityNickname = Utils.findRequiredViewAsType(source, R.id.tv_vs_activity_nickname, "field 'tvVsActivityNickname'", TextView.class);
    target.tvVsActivityRole = Utils.findRequiredViewAsType(source, R.id.tv_vs_activity_role, "field 'tvVsActivityRole'", TextView.class);
    target.llVsActivityData = Utils.findRequiredViewAsType(source, R.id.ll_vs_activity_data, "field 'llVsActivityData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable, so its fields can be cleared after this.target
    // is nulled.
    VsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civVsActivityAvatar = null;
    target.tvVsActivityNickname = null;
    target.tvVsActivityRole = null;
    target.llVsActivityData = null;
  }
}
