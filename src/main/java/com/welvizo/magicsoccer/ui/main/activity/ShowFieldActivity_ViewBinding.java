/*
 * Binds ShowFieldActivity's Baidu MapView and name EditText, and routes clicks on the save and use
 * buttons to onViewClicked(View). The buttons are not stored on the activity, only in viewSave and
 * viewUse, so unbind can remove their listeners.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welvizo.magicsoccer.R;

public class ShowFieldActivity_ViewBinding implements Unbinder {
  private ShowFieldActivity target;

  private View viewSave;

  private View viewUse;

  @UiThread
  public ShowFieldActivity_ViewBinding(ShowFieldActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowFieldActivity_ViewBinding(final ShowFieldActivity target, View source) {
    this.target = target;

    View view;
    target.mvShowFieldActivityMap = Utils.findRequiredViewAsType(source, R.id.mv_show_field_activity_map, "field 'mvShowFieldActivityMap'", MapView.class);
    target.etShowFieldActivityName = Utils.findRequiredViewAsType(source, R.id.et_show_field_activity_name, "field 'etShowFieldActivityName'", EditText.class);
    // The description names only the method because no activity field holds this button.
    view = Utils.findRequiredView(source, R.id.bt_show_field_activity_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Save and use share one handler, which picks the action from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_show_field_activity_use, "method 'onViewClicked'");
    viewUse = view;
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
    ShowFieldActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the MapView's own lifecycle is not touched here.
    target.mvShowFieldActivityMap = null;
    target.etShowFieldActivityName = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
  }
}
