/*
 * Connects WifiUpgradeActivity's hint texts, OK button and bt_10 button to its fields by looking
 * each id up under a root view, and routes OK button clicks to the activity's onViewClicked. Each
 * lookup is required, so the constructor throws if any id is missing from the source view. unbind
 * reverses the work by nulling every bound field and detaching the click listener, and may run
 * only once per binding.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class WifiUpgradeActivity_ViewBinding implements Unbinder {
  private WifiUpgradeActivity target;

  /**
   * Holds the OK button so unbind can detach the click listener from the exact view it was set on.
   */
  private View view2131755673;

  @UiThread
  public WifiUpgradeActivity_ViewBinding(WifiUpgradeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiUpgradeActivity_ViewBinding(final WifiUpgradeActivity target, View source) {
    this.target = target;

    target.tvWifiUpgradeActivityHint = Utils.findRequiredViewAsType(source, R.id.tv_wifi_upgrade_activity_hint, "field 'tvWifiUpgradeActivityHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_wifi_upgrade_activity_ok, "field 'btWifiUpgradeActivityOk' and method 'onViewClicked'");
    target.btWifiUpgradeActivityOk = Utils.castView(view, R.id.bt_wifi_upgrade_activity_ok, "field 'btWifiUpgradeActivityOk'", Button.class);
    view2131755673 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvWifiUpgradeActivityHintL = Utils.findRequiredViewAsType(source, R.id.tv_wifi_upgrade_activity_hint_l, "field 'tvWifiUpgradeActivityHintL'", TextView.class);
    target.tvWifiUpgradeActivityHintR = Utils.findRequiredViewAsType(source, R.id.tv_wifi_upgrade_activity_hint_r, "field 'tvWifiUpgradeActivityHintR'", TextView.class);
    target.bt_10 = Utils.findRequiredViewAsType(source, R.id.bt_10, "field 'bt_10'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiUpgradeActivity target = this.target;
    // target doubles as the bound flag: it is cleared below, so a second unbind throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiUpgradeActivityHint = null;
    target.btWifiUpgradeActivityOk = null;
    target.tvWifiUpgradeActivityHintL = null;
    target.tvWifiUpgradeActivityHintR = null;
    target.bt_10 = null;

    // Clearing the listener drops the anonymous class's captured reference to target, so the
    // button no longer holds the activity.
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
  }
}
