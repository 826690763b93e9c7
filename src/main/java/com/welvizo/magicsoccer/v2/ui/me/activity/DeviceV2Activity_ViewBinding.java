/*
 * Connects DeviceV2Activity to its layout. The constructor finds twelve image and text views for
 * the left and right devices and stores them in the activity's fields. It then attaches a click
 * listener to five row views, and every listener forwards to the activity's onViewClicked. The
 * five clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind must come after construction and may run only once. It clears the
 * activity's fields, drops the listeners and forgets the target.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class DeviceV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DeviceV2Activity target;

  /**
   * Each of these five fields keeps one clickable row view only so that unbind can remove its
   * listener afterwards.
   */
  private View view2131755336;

  private View view2131755337;

  private View view2131755351;

  private View view2131755335;

  private View view2131755350;

  @UiThread
  public DeviceV2Activity_ViewBinding(DeviceV2Activity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceV2Activity_ViewBinding(final DeviceV2Activity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable row before the row is copied into its own field.
    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing or the view is
    // not of the given class. A layout change that drops one of these ids therefore breaks the
    // activity as soon as it binds.
    target.ivDeviceV2ActivityLeft = Utils.findRequiredViewAsType(source, R.id.iv_device_v2_activity_left, "field 'ivDeviceV2ActivityLeft'", ImageView.class);
    target.ivDeviceV2ActivityRight = Utils.findRequiredViewAsType(source, R.id.iv_device_v2_activity_right, "field 'ivDeviceV2ActivityRight'", ImageView.class);
    target.tvDeviceV2ActivityLeftState = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_left_state, "field 'tvDeviceV2ActivityLeftState'", TextView.class);
    target.tvDeviceV2ActivityLeftPower = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_left_power, "field 'tvDeviceV2ActivityLeftPower'", TextView.class);
    target.tvDeviceV2ActivityLeftConnect = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_left_connect, "field 'tvDeviceV2ActivityLeftConnect'", TextView.class);
    target.tvDeviceV2ActivityLeftWifi = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_left_wifi, "field 'tvDeviceV2ActivityLeftWifi'", TextView.class);
    target.tvDeviceV2ActivityLeftGps = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_left_gps, "field 'tvDeviceV2ActivityLeftGps'", TextView.class);
    target.tvDeviceV2ActivityRightState = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_right_state, "field 'tvDeviceV2ActivityRightState'", TextView.class);
    target.tvDeviceV2ActivityRightPower = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_right_power, "field 'tvDeviceV2ActivityRightPower'", TextView.class);
    target.tvDeviceV2ActivityRightConnect = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_right_connect, "field 'tvDeviceV2ActivityRightConnect'", TextView.class);
    target.tvDeviceV2ActivityRightWifi = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_right_wifi, "field 'tvDeviceV2ActivityRightWifi'", TextView.class);
    target.tvDeviceV2ActivityRightGps = Utils.findRequiredViewAsType(source, R.id.tv_device_v2_activity_right_gps, "field 'tvDeviceV2ActivityRightGps'", TextView.class);
    // All five rows route to the same onViewClicked, which gets the clicked view and must tell the
    // rows apart by it. DebouncingOnClickListener drops a click that follows another debounced
    // click too closely, so rapid double taps reach the activity once.
    view = Utils.findRequiredView(source, R.id.rl_device_v2_activity_wifi_update, "method 'onViewClicked'");
    view2131755336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_v2_activity_ble_update, "method 'onViewClicked'");
    view2131755337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_v2_activity_unbind, "method 'onViewClicked'");
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_v2_activity_set_wifi, "method 'onViewClicked'");
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_v2_activity_clear, "method 'onViewClicked'");
    view2131755350 = view;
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
    DeviceV2Activity target = this.target;
    // Guards against a second unbind: target is nulled right below, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity drop its references to the views once the
    // bindings are released.
    target.ivDeviceV2ActivityLeft = null;
    target.ivDeviceV2ActivityRight = null;
    target.tvDeviceV2ActivityLeftState = null;
    target.tvDeviceV2ActivityLeftPower = null;
    target.tvDeviceV2ActivityLeftConnect = null;
    target.tvDeviceV2ActivityLeftWifi = null;
    target.tvDeviceV2ActivityLeftGps = null;
    target.tvDeviceV2ActivityRightState = null;
    target.tvDeviceV2ActivityRightPower = null;
    target.tvDeviceV2ActivityRightConnect = null;
    target.tvDeviceV2ActivityRightWifi = null;
    target.tvDeviceV2ActivityRightGps = null;

    // Listeners are removed before their fields are nulled. Each anonymous listener holds the
    // final target, and without this step it would keep the activity reachable through the view.
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
    view2131755337.setOnClickListener(null);
    view2131755337 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;
  }
}
