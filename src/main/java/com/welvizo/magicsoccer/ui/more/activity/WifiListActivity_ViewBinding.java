/*
 * Attaches WifiListActivity's list layout and set button to the views in its layout, and routes
 * taps on the button to onViewClicked through a DebouncingOnClickListener. The one-argument
 * constructor binds against the window's decor view. unbind clears both fields and the click
 * listener, and may be called only once.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class WifiListActivity_ViewBinding implements Unbinder {
  private WifiListActivity target;

  private View view2131755668;

  @UiThread
  public WifiListActivity_ViewBinding(WifiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiListActivity_ViewBinding(final WifiListActivity target, View source) {
    this.target = target;

    View view;
    target.llWifiListList = Utils.findRequiredViewAsType(source, R.id.ll_wifi_list_list, "field 'llWifiListList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_wifi_list_activity_set, "field 'btWifiListActivitySet' and method 'onViewClicked'");
    target.btWifiListActivitySet = Utils.castView(view, R.id.bt_wifi_list_activity_set, "field 'btWifiListActivitySet'", Button.class);
    // The button is kept so that unbind can detach its listener.
    view2131755668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWifiListList = null;
    target.btWifiListActivitySet = null;

    view2131755668.setOnClickListener(null);
    view2131755668 = null;
  }
}
