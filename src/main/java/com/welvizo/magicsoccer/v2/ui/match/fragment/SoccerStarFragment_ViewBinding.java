/*
 * Sets the fragment's RecyclerView field from its layout when ButterKnife binds the fragment, and
 * nulls it on unbind so no view reference outlives the fragment's view.
 */
package com.welvizo.magicsoccer.v2.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class SoccerStarFragment_ViewBinding implements Unbinder {
  private SoccerStarFragment target;

  @UiThread
  public SoccerStarFragment_ViewBinding(SoccerStarFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.rvVsListActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_vs_list_activity_show, "field 'rvVsListActivityShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoccerStarFragment target = this.target;
    // The target is cleared before the field, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVsListActivityShow = null;
  }
}
