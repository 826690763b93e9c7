/*
 * Binds FriendActivity's single LinearLayout container to its field and clears it again in
 * unbind(), which may run only once.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Searches under the window's decor view, so setContentView must already have run; otherwise
    // the container is not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    target.llFriendActivityContains = Utils.findRequiredViewAsType(source, R.id.ll_friend_activity_contains, "field 'llFriendActivityContains'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFriendActivityContains = null;
  }
}
