/*
 * Fills each of CapacityValueFragment's eleven view fields from a root view and clears them again
 * on unbind. The constructor looks up every view by id and type, and unbind nulls the same fields
 * in the same order. There are no click bindings, so unbinding only drops view references. A
 * second unbind throws because target is already null.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

public class CapacityValueFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * released.
   */
  private CapacityValueFragment target;

  @UiThread
  public CapacityValueFragment_ViewBinding(CapacityValueFragment target, View source) {
    this.target = target;

    target.tvCapacityFragmentShootDesire = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_shoot_desire, "field 'tvCapacityFragmentShootDesire'", TextView.class);
    target.tvCapacityFragmentShootPower = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_shoot_power, "field 'tvCapacityFragmentShootPower'", TextView.class);
    target.tvCapacityFragmentShootTime = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_shoot_time, "field 'tvCapacityFragmentShootTime'", TextView.class);
    target.tvCapacityFragmentLongPassCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_long_pass_capacity, "field 'tvCapacityFragmentLongPassCapacity'", TextView.class);
    target.tvCapacityFragmentShortPassCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_short_pass_capacity, "field 'tvCapacityFragmentShortPassCapacity'", TextView.class);
    target.tvCapacityFragmentRunCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_run_capacity, "field 'tvCapacityFragmentRunCapacity'", TextView.class);
    target.tvCapacityFragmentEndurance = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_endurance, "field 'tvCapacityFragmentEndurance'", TextView.class);
    target.tvCapacityFragmentTouchBall = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_touch_ball, "field 'tvCapacityFragmentTouchBall'", TextView.class);
    target.tvCapacityFragmentFlexible = Utils.findRequiredViewAsType(source, R.id.tv_capacity_fragment_flexible, "field 'tvCapacityFragmentFlexible'", TextView.class);
    target.cvCapacityValueFragmentAvatar = Utils.findRequiredViewAsType(source, R.id.cv_capacity_value_fragment_avatar, "field 'cvCapacityValueFragmentAvatar'", CircleImageView.class);
    target.tvCapacityValueFragmentNickname = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_fragment_nickname, "field 'tvCapacityValueFragmentNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapacityValueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above rather
    // than touching the fragment again.
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed hierarchy while the
    // fragment instance lives on.
    target.tvCapacityFragmentShootDesire = null;
    target.tvCapacityFragmentShootPower = null;
    target.tvCapacityFragmentShootTime = null;
    target.tvCapacityFragmentLongPassCapacity = null;
    target.tvCapacityFragmentShortPassCapacity = null;
    target.tvCapacityFragmentRunCapacity = null;
    target.tvCapacityFragmentEndurance = null;
    target.tvCapacityFragmentTouchBall = null;
    target.tvCapacityFragmentFlexible = null;
    target.cvCapacityValueFragmentAvatar = null;
    target.tvCapacityValueFragmentNickname = null;
  }
}
