/*
 * Connects ShareFriendActivity's RecyclerView and TwinklingRefreshLayout fields to the views in
 * its layout, and clears them again on unbind.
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

public class ShareFriendActivity_ViewBinding implements Unbinder {
  private ShareFriendActivity target;

  @UiThread
  public ShareFriendActivity_ViewBinding(ShareFriendActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendActivity_ViewBinding(ShareFriendActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or has another type.
    target.rvShareFriendFragmentShow = Utils.findRequiredViewAsType(source, R.id.rv_share_friend_fragment_show, "field 'rvShareFriendFragmentShow'", RecyclerView.class);
    target.twlShareFriendFragment = Utils.findRequiredViewAsType(source, R.id.twl_share_friend_fragment, "field 'twlShareFriendFragment'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShareFriendFragmentShow = null;
    target.twlShareFriendFragment = null;
  }
}
