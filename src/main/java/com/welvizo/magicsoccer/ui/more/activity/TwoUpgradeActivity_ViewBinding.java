/*
 * Binds the TwoUpgradeActivity layout views to the activity's fields and routes taps on the OK
 * button to onViewClicked. The constructors look up each view by id, cast it, store it on the
 * target and attach a debouncing click listener. unbind reverses this by nulling the fields and
 * removing the listener. A second call to unbind is rejected.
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
import com.welvizo.magicsoccer.widget.MyCircleBar;

public class TwoUpgradeActivity_ViewBinding implements Unbinder {
  private TwoUpgradeActivity target;

  /**
   * Holds the OK button so unbind can remove its click listener.
   */
  private View view2131755642;

  @UiThread
  public TwoUpgradeActivity_ViewBinding(TwoUpgradeActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoUpgradeActivity_ViewBinding(final TwoUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mcbUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.mcb_upgrade_activity_progress, "field 'mcbUpgradeActivityProgress'", MyCircleBar.class);
    target.tvUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_progress, "field 'tvUpgradeActivityProgress'", TextView.class);
    target.tvUpgradeActivityHint = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_hint, "field 'tvUpgradeActivityHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk' and method 'onViewClicked'");
    target.btUpgradeActivityOk = Utils.castView(view, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk'", Button.class);
    view2131755642 = view;
    // The debouncing listener drops extra taps that arrive before the first click has been
    // handled.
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
    TwoUpgradeActivity target = this.target;
    // Target is cleared before the fields are nulled, so a second unbind fails instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcbUpgradeActivityProgress = null;
    target.tvUpgradeActivityProgress = null;
    target.tvUpgradeActivityHint = null;
    target.btUpgradeActivityOk = null;

    view2131755642.setOnClickListener(null);
    view2131755642 = null;
  }
}
