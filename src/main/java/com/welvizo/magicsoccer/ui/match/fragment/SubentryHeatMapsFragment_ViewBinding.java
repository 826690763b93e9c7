/*
 * Binds the fragment's container field to the required view with id
 * ll_subentry_heat_maps_fragment, and clears that field again when unbound.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class SubentryHeatMapsFragment_ViewBinding implements Unbinder {

  private SubentryHeatMapsFragment target;

  @UiThread
  public SubentryHeatMapsFragment_ViewBinding(SubentryHeatMapsFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, so a bad layout fails at bind time and
    // not on first use.
    target.llSubentryHeatMapsFragment = Utils.findRequiredViewAsType(source, R.id.ll_subentry_heat_maps_fragment, "field 'llSubentryHeatMapsFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubentryHeatMapsFragment target = this.target;
    // A second unbind call throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubentryHeatMapsFragment = null;
  }
}
