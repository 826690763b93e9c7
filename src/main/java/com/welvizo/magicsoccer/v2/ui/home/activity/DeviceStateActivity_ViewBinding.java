/*
 * Wires a DeviceStateActivity to its layout. The constructor looks up two ImageViews and ten
 * TextViews and stores them in the activity's fields: one image plus five status texts (state,
 * power, connect, wifi, gps) for the left side, and the same set for the right. unbind later
 * clears every one of those fields. Construction must happen before the activity touches these
 * fields, and unbind may run only once per binding.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class DeviceStateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null also marks
   * the binding as already cleared.
   */
  private DeviceStateActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  @UiThread
  public DeviceStateActivity_ViewBinding(DeviceStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceStateActivity_ViewBinding(DeviceStateActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not of the given class. A failure stops binding at that point, with
    // the earlier fields already set.
    target.ivDeviceStateActivityLeft = Utils.findRequiredViewAsType(source, R.id.iv_device_state_activity_left, "field 'ivDeviceStateActivityLeft'", ImageView.class);
    target.ivDeviceStateActivityRight = Utils.findRequiredViewAsType(source, R.id.iv_device_state_activity_right, "field 'ivDeviceStateActivityRight'", ImageView.class);
    target.tvDeviceStateActivityLeftState = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_left_state, "field 'tvDeviceStateActivityLeftState'", TextView.class);
    target.tvDeviceStateActivityLeftPower = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_left_power, "field 'tvDeviceStateActivityLeftPower'", TextView.class);
    target.tvDeviceStateActivityLeftConnect = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_left_connect, "field 'tvDeviceStateActivityLeftConnect'", TextView.class);
    target.tvDeviceStateActivityLeftWifi = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_left_wifi, "field 'tvDeviceStateActivityLeftWifi'", TextView.class);
    target.tvDeviceStateActivityLeftGps = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_left_gps, "field 'tvDeviceStateActivityLeftGps'", TextView.class);
    target.tvDeviceStateActivityRightState = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_right_state, "field 'tvDeviceStateActivityRightState'", TextView.class);
    target.tvDeviceStateActivityRightPower = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_right_power, "field 'tvDeviceStateActivityRightPower'", TextView.class);
    target.tvDeviceStateActivityRightConnect = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_right_connect, "field 'tvDeviceStateActivityRightConnect'", TextView.class);
    target.tvDeviceStateActivityRightWifi = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_right_wifi, "field 'tvDeviceStateActivityRightWifi'", TextView.class);
    target.tvDeviceStateActivityRightGps = Utils.findRequiredViewAsType(source, R.id.tv_device_state_activity_right_gps, "field 'tvDeviceStateActivityRightGps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStateActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the activity once unbind
    // returns.
    this.target = null;

    target.ivDeviceStateActivityLeft = null;
    target.ivDeviceStateActivityRight = null;
    target.tvDeviceStateActivityLeftState = null;
    target.tvDeviceStateActivityLeftPower = null;
    target.tvDeviceStateActivityLeftConnect = null;
    target.tvDeviceStateActivityLeftWifi = null;
    target.tvDeviceStateActivityLeftGps = null;
    target.tvDeviceStateActivityRightState = null;
    target.tvDeviceStateActivityRightPower = null;
    target.tvDeviceStateActivityRightConnect = null;
    target.tvDeviceStateActivityRightWifi = null;
    target.tvDeviceStateActivityRightGps = null;
  }
}
