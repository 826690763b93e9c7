/*
 * Finds the fragment's RecyclerView and refresh layout in the given view and assigns them to its
 * fields. unbind sets them back to null and drops the fragment reference.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // Throws if either id is absent or belongs to a view of another type, with the field name in
    // the message.
    target.rvFriendFragmentShow = Utils.findRequiredViewAsType(source, R.id.rv_friend_fragment_show, "field 'rvFriendFragmentShow'", RecyclerView.class);
    target.twlFriendFragmentRefresh = Utils.findRequiredViewAsType(source, R.id.twl_friend_fragment_refresh, "field 'twlFriendFragmentRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriendFragmentShow = null;
    target.twlFriendFragmentRefresh = null;
  }
}
