/*
 * Binds DeviceActivity_1's views and its unbind click for ButterKnife, and releases them again.
 * The constructor looks up each annotated view by id in the source view and fails with a message
 * naming the field if a view is missing or of the wrong type. It then attaches a click listener
 * that calls onViewClicked. unbind reverses this once: it nulls the fields, detaches the listener
 * and refuses a second call.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class DeviceActivity_1_ViewBinding implements Unbinder {
  private DeviceActivity_1 target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view2131755319;

  @UiThread
  public DeviceActivity_1_ViewBinding(DeviceActivity_1 target) {
    // Without an explicit source, the activity's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_1_ViewBinding(final DeviceActivity_1 target, View source) {
    this.target = target;

    View view;
    target.tvDeviceActivityLeft = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_left, "field 'tvDeviceActivityLeft'", TextView.class);
    target.tvDeviceActivityRight = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_right, "field 'tvDeviceActivityRight'", TextView.class);
    target.ivDeviceActivityLeft = Utils.findRequiredViewAsType(source, R.id.iv_device_activity_left, "field 'ivDeviceActivityLeft'", ImageView.class);
    target.rlDeviceActivityLeft = Utils.findRequiredViewAsType(source, R.id.rl_device_activity_left, "field 'rlDeviceActivityLeft'", RelativeLayout.class);
    target.ivDeviceActivityRight = Utils.findRequiredViewAsType(source, R.id.iv_device_activity_right, "field 'ivDeviceActivityRight'", ImageView.class);
    target.rlDeviceActivityRight = Utils.findRequiredViewAsType(source, R.id.rl_device_activity_right, "field 'rlDeviceActivityRight'", RelativeLayout.class);
    // The message names both the field and the click method, since this view is needed for both.
    view = Utils.findRequiredView(source, R.id.bt_device_activity_unbind, "field 'btDeviceActivityUnbind' and method 'onViewClicked'");
    target.btDeviceActivityUnbind = Utils.castView(view, R.id.bt_device_activity_unbind, "field 'btDeviceActivityUnbind'", Button.class);
    view2131755319 = view;
    // DebouncingOnClickListener ignores extra clicks arriving in quick succession, so a fast
    // double tap sends one unbind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceActivity_1 target = this.target;
    // Clearing target first makes a second unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceActivityLeft = null;
    target.tvDeviceActivityRight = null;
    target.ivDeviceActivityLeft = null;
    target.rlDeviceActivityLeft = null;
    target.ivDeviceActivityRight = null;
    target.rlDeviceActivityRight = null;
    target.btDeviceActivityUnbind = null;

    // Detaching the listener drops its reference to the activity held by the button.
    view2131755319.setOnClickListener(null);
    view2131755319 = null;
  }
}
