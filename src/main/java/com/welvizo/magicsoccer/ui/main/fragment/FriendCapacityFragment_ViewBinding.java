/*
 * Connects FriendCapacityFragment's radar chart and data layout to the views of its inflated root,
 * and disconnects them again. The constructor fills both fields from the source view. unbind nulls
 * them and may run only once.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

import rorbin.q.radarview.RadarView;

public class FriendCapacityFragment_ViewBinding implements Unbinder {
  private FriendCapacityFragment target;

  @UiThread
  public FriendCapacityFragment_ViewBinding(FriendCapacityFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type. The quoted text names the
    // field in that error message.
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.llFriendCapacityFragmentData = Utils.findRequiredViewAsType(source, R.id.ll_friend_capacity_fragment_data, "field 'llFriendCapacityFragmentData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendCapacityFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarView = null;
    target.llFriendCapacityFragmentData = null;
  }
}
