/*
 * Attaches the UpgradeTestActivity layout to the activity's fields: a progress bar, two text
 * views, the OK button and btBle_10. The constructor finds each view by id, checks its type, and
 * stores it. Only the OK button gets a listener, which sends taps to onViewClicked. unbind nulls
 * all five fields and removes that listener, and it throws if called twice.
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

public class UpgradeTestActivity_ViewBinding implements Unbinder {
  private UpgradeTestActivity target;

  /**
   * Keeps the OK button for unbind, which must clear its listener.
   */
  private View view2131755642;

  @UiThread
  public UpgradeTestActivity_ViewBinding(UpgradeTestActivity target) {
    // Uses the window's decor view as the lookup root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeTestActivity_ViewBinding(final UpgradeTestActivity target, View source) {
    this.target = target;

    View view;
    target.mcbUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.mcb_upgrade_activity_progress, "field 'mcbUpgradeActivityProgress'", MyCircleBar.class);
    target.tvUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_progress, "field 'tvUpgradeActivityProgress'", TextView.class);
    target.tvUpgradeActivityHint = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_hint, "field 'tvUpgradeActivityHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk' and method 'onViewClicked'");
    target.btUpgradeActivityOk = Utils.castView(view, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk'", Button.class);
    view2131755642 = view;
    // Taps are debounced, so onViewClicked runs once for a burst of quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // btBle_10 is bound as a field only, with no click listener attached here.
    target.btBle_10 = Utils.findRequiredViewAsType(source, R.id.bt_ble_10, "field 'btBle_10'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeTestActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcbUpgradeActivityProgress = null;
    target.tvUpgradeActivityProgress = null;
    target.tvUpgradeActivityHint = null;
    target.btUpgradeActivityOk = null;
    target.btBle_10 = null;

    view2131755642.setOnClickListener(null);
    view2131755642 = null;
  }
}
