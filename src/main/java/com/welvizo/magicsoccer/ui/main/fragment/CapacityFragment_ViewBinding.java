/*
 * Binds CapacityFragment's radar view and its grade container from the layout, throwing if either
 * id is missing or has the wrong type. unbind sets both fields back to null.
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

public class CapacityFragment_ViewBinding implements Unbinder {
  private CapacityFragment target;

  @UiThread
  public CapacityFragment_ViewBinding(CapacityFragment target, View source) {
    this.target = target;

    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.llCapacityFragmentData = Utils.findRequiredViewAsType(source, R.id.ll_capacity_fragment_data, "field 'llCapacityFragmentData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapacityFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarView = null;
    target.llCapacityFragmentData = null;
  }
}
