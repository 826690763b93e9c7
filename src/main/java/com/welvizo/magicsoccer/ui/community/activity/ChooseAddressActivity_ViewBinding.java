/*
 * Connects ChooseAddressActivity's search field, list and title fields to views under a root view,
 * and routes clicks on the back image to the activity's onViewClicked through Butter Knife's
 * DebouncingOnClickListener. unbind nulls the three fields, removes the back listener and drops
 * the stored view. Because the target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131755243;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etChooseAddressActivitySearch = Utils.findRequiredViewAsType(source, R.id.et_choose_address_activity_search, "field 'etChooseAddressActivitySearch'", EditText.class);
    target.rvChooseAddressActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_choose_address_activity_show, "field 'rvChooseAddressActivityShow'", RecyclerView.class);
    target.tvChooseAddressActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_address_activity_title, "field 'tvChooseAddressActivityTitle'", TextView.class);
    // The back view is needed only to attach a click handler, so it is looked up without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_choose_address_activity_back, "method 'onViewClicked'");
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity handler, which adds its own fast-double-click check on top of the
        // listener's debouncing.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChooseAddressActivitySearch = null;
    target.rvChooseAddressActivityShow = null;
    target.tvChooseAddressActivityTitle = null;

    // The listener is removed before the reference is dropped, so the back view no longer holds
    // the activity.
    view2131755243.setOnClickListener(null);
    view2131755243 = null;
  }
}
