/*
 * Connects ChooseLocationActivity to its views. It finds the OK button and the thirteen checkboxes
 * under a root view, wires the button to onViewClicked, and fills the activity's checkBoxes array.
 * unbind reverses this and may be called only once.
 */
package com.welvizo.magicsoccer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  private View okView;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the bound
    // member in that error.
    view = Utils.findRequiredView(source, R.id.bt_choose_location_ok, "method 'onViewClicked'");
    okView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, on top of the
    // activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Keeps the same id order as the @BindViews annotation, which the activity relies on when it
    // joins the names.
    target.checkBoxes = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_amf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_cb, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_cf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_cmf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_dmf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_gk, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_lb, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_lmf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_lwf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_rb, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_rmf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_rwf, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb_choose_location_ss, "field 'checkBoxes'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxes = null;

    // Detaching the listener stops the button from referring back to the activity.
    okView.setOnClickListener(null);
    okView = null;
  }
}
