/*
 * ButterKnife binding for the position-choice activity. It looks up thirteen checkboxes in the
 * activity's view tree and stores them as the activity's checkBoxes array. unbind() clears that
 * array again and can run only once.
 */
package com.welvizo.magicsoccer.v2.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ChooseLocationActivity target;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set.
    // Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view has that id or if it is not a CheckBox. The "field
    // 'checkBoxes'" text only goes into that error message. The array order matches the @BindViews
    // list.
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
    // A second unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the checkboxes so the views are not kept alive after
    // unbinding.
    target.checkBoxes = null;
  }
}
