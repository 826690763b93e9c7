/*
 * Binds the views of the device screen to fields on DeviceActivity and sends clicks on five
 * buttons to the activity's onViewClicked; unbind undoes all of it. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one searches whatever root it
 * is given. Each required lookup fails with an exception naming the field or method when the id is
 * missing or the view has the wrong type. The binder keeps its own references to the five
 * clickable views so that unbind can detach their listeners, including the three that have no
 * activity field. A second unbind call throws IllegalStateException.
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

public class DeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind clears it and uses null to detect a repeated
   * call.
   */
  private DeviceActivity target;

  /**
   * Kept here so unbind can remove listeners without another lookup; delete, wifi upgrade and
   * clear exist only here because the activity has no fields for them.
   */
  private View btDeviceActivityUpgradeView;
  private View btDeviceActivityUnbindView;
  private View btDeviceActivityDeleteView;
  private View btDeviceActivityWifiUpgradeView;
  private View btDeviceActivityClearView;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // Using the decor view as root lets lookups reach every view in the activity's window,
    // including the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    // The twelve display views are looked up by id and cast; the quoted description appears in the
    // exception message if a view is absent or of another type.
    target.tvDeviceActivityLeftPower = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_left_power, "field 'tvDeviceActivityLeftPower'", TextView.class);
    target.tvDeviceActivityRightPower = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_right_power, "field 'tvDeviceActivityRightPower'", TextView.class);
    target.ivDeviceActivityLeftPower = Utils.findRequiredViewAsType(source, R.id.iv_device_activity_left_power, "field 'ivDeviceActivityLeftPower'", ImageView.class);
    target.ivDeviceActivityRightPower = Utils.findRequiredViewAsType(source, R.id.iv_device_activity_right_power, "field 'ivDeviceActivityRightPower'", ImageView.class);
    target.tvDeviceActivityLeftVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_left_version, "field 'tvDeviceActivityLeftVersion'", TextView.class);
    target.tvDeviceActivityRightVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_right_version, "field 'tvDeviceActivityRightVersion'", TextView.class);
    target.tvDeviceActivityLeft = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_left, "field 'tvDeviceActivityLeft'", TextView.class);
    target.tvDeviceActivityRight = Utils.findRequiredViewAsType(source, R.id.tv_device_activity_right, "field 'tvDeviceActivityRight'", TextView.class);
    target.ivDeviceActivityLeft = Utils.findRequiredViewAsType(source, R.id.iv_device_activity_left, "field 'ivDeviceActivityLeft'", ImageView.class);
    target.rlDeviceActivityLeft = Utils.findRequiredViewAsType(source, R.id.rl_device_activity_left, "field 'rlDeviceActivityLeft'", RelativeLayout.class);
    target.ivDeviceActivityRight = Utils.findRequiredViewAsType(source, R.id.iv_device_activity_right, "field 'ivDeviceActivityRight'", ImageView.class);
    target.rlDeviceActivityRight = Utils.findRequiredViewAsType(source, R.id.rl_device_activity_right, "field 'rlDeviceActivityRight'", RelativeLayout.class);
    // Upgrade and unbind are both a field and a click target, so the view is found as a plain View
    // first, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_device_activity_upgrade, "field 'btDeviceActivityUpgrade' and method 'onViewClicked'");
    target.btDeviceActivityUpgrade = Utils.castView(view, R.id.bt_device_activity_upgrade, "field 'btDeviceActivityUpgrade'", Button.class);
    btDeviceActivityUpgradeView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another debounced click,
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share one handler, so the activity has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_device_activity_unbind, "field 'btDeviceActivityUnbind' and method 'onViewClicked'");
    target.btDeviceActivityUnbind = Utils.castView(view, R.id.bt_device_activity_unbind, "field 'btDeviceActivityUnbind'", Button.class);
    btDeviceActivityUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete, wifi upgrade and clear only get a click handler; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.bt_device_activity_delete, "method 'onViewClicked'");
    btDeviceActivityDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_device_activity_wifi_upgrade, "method 'onViewClicked'");
    btDeviceActivityWifiUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_device_activity_clear, "method 'onViewClicked'");
    btDeviceActivityClearView = view;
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
    DeviceActivity target = this.target;
    // Fails on a second call because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops holding views after unbind; the activity must
    // not read these fields afterwards.
    target.tvDeviceActivityLeftPower = null;
    target.tvDeviceActivityRightPower = null;
    target.ivDeviceActivityLeftPower = null;
    target.ivDeviceActivityRightPower = null;
    target.tvDeviceActivityLeftVersion = null;
    target.tvDeviceActivityRightVersion = null;
    target.tvDeviceActivityLeft = null;
    target.tvDeviceActivityRight = null;
    target.ivDeviceActivityLeft = null;
    target.rlDeviceActivityLeft = null;
    target.ivDeviceActivityRight = null;
    target.rlDeviceActivityRight = null;
    target.btDeviceActivityUpgrade = null;
    target.btDeviceActivityUnbind = null;

    // Removing the listeners drops the anonymous listeners, each of which captures target, so the
    // views no longer keep the activity reachable.
    btDeviceActivityUpgradeView.setOnClickListener(null);
    btDeviceActivityUpgradeView = null;
    btDeviceActivityUnbindView.setOnClickListener(null);
    btDeviceActivityUnbindView = null;
    btDeviceActivityDeleteView.setOnClickListener(null);
    btDeviceActivityDeleteView = null;
    btDeviceActivityWifiUpgradeView.setOnClickListener(null);
    btDeviceActivityWifiUpgradeView = null;
    btDeviceActivityClearView.setOnClickListener(null);
    btDeviceActivityClearView = null;
  }
}
