/*
 * Connects InviteMessageActivity's two annotated fields to their views under a layout root, which
 * by default is the window's decor view, and clears them again in unbind. Each lookup fails if its
 * id is absent or its view has the wrong type.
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

public class InviteMessageActivity_ViewBinding implements Unbinder {
  private InviteMessageActivity target;

  @UiThread
  public InviteMessageActivity_ViewBinding(InviteMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMessageActivity_ViewBinding(InviteMessageActivity target, View source) {
    this.target = target;

    target.rvInviteMessageActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_invite_message_activity_show, "field 'rvInviteMessageActivityShow'", RecyclerView.class);
    target.twlInviteMessageActivityRefresh = Utils.findRequiredViewAsType(source, R.id.twl_invite_message_activity_refresh, "field 'twlInviteMessageActivityRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second unbind call be caught by the null check above, which
    // then throws IllegalStateException.
    this.target = null;

    target.rvInviteMessageActivityShow = null;
    target.twlInviteMessageActivityRefresh = null;
  }
}
