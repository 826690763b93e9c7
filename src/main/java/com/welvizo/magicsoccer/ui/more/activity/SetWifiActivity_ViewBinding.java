/*
 * Looks up the SSID and password fields and the set and delete buttons of SetWifiActivity, and
 * stores all four on the activity. Clicks on either button go to onViewClicked with the clicked
 * view. unbind nulls the four activity fields and removes both listeners, so the activity must not
 * use them after that.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the two input fields and the two buttons of SetWifiActivity; both buttons go to
 * onViewClicked, which tells them apart by id.
 */
public class SetWifiActivity_ViewBinding implements Unbinder {
  private SetWifiActivity target;

  private View viewBtSet;

  private View viewBtDelete;

  @UiThread
  public SetWifiActivity_ViewBinding(SetWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWifiActivity_ViewBinding(final SetWifiActivity target, View source) {
    this.target = target;

    View view;
    target.etSetWifiActivitySsid = Utils.findRequiredViewAsType(source, R.id.et_set_wifi_activity_ssid, "field 'etSetWifiActivitySsid'", EditText.class);
    target.etSetWifiActivityPwd = Utils.findRequiredViewAsType(source, R.id.et_set_wifi_activity_pwd, "field 'etSetWifiActivityPwd'", EditText.class);
    // Each button is both a bound field and a click source, so the view is found once, cast to
    // Button for the field and kept untyped here for unbind.
    view = Utils.findRequiredView(source, R.id.bt_set_wifi_activity_set, "field 'btSetWifiActivitySet' and method 'onViewClicked'");
    // castView throws if the view with this id is not a Button, so changing it to another widget
    // in the layout fails at bind time.
    target.btSetWifiActivitySet = Utils.castView(view, R.id.bt_set_wifi_activity_set, "field 'btSetWifiActivitySet'", Button.class);
    viewBtSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_set_wifi_activity_delete, "field 'btSetWifiActivityDelete' and method 'onViewClicked'");
    target.btSetWifiActivityDelete = Utils.castView(view, R.id.bt_set_wifi_activity_delete, "field 'btSetWifiActivityDelete'", Button.class);
    viewBtDelete = view;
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
    SetWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any clearing, so a repeated unbind throws instead of touching a
    // released activity.
    this.target = null;

    target.etSetWifiActivitySsid = null;
    target.etSetWifiActivityPwd = null;
    target.btSetWifiActivitySet = null;
    target.btSetWifiActivityDelete = null;

    viewBtSet.setOnClickListener(null);
    viewBtSet = null;
    viewBtDelete.setOnClickListener(null);
    viewBtDelete = null;
  }
}
