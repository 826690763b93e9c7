/*
 * Attaches SaveFieldActivity's map, name field and save button to views found under a root view,
 * and clears those links on unbind.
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

public class SaveFieldActivity_ViewBinding implements Unbinder {
  private SaveFieldActivity target;

  private View viewBtSaveFieldActivitySave;

  @UiThread
  public SaveFieldActivity_ViewBinding(SaveFieldActivity target) {
    // Uses the window's decor view as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveFieldActivity_ViewBinding(final SaveFieldActivity target, View source) {
    this.target = target;

    View view;
    target.mvSaveFieldActivityMap = Utils.findRequiredViewAsType(source, R.id.mv_save_field_activity_map, "field 'mvSaveFieldActivityMap'", MapView.class);
    target.etSaveFieldActivityName = Utils.findRequiredViewAsType(source, R.id.et_save_field_activity_name, "field 'etSaveFieldActivityName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save_field_activity_save, "method 'onViewClicked'");
    viewBtSaveFieldActivitySave = view;
    // Taps go through a debouncing listener before reaching onViewClicked.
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
    SaveFieldActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvSaveFieldActivityMap = null;
    target.etSaveFieldActivityName = null;

    viewBtSaveFieldActivitySave.setOnClickListener(null);
    viewBtSaveFieldActivitySave = null;
  }
}
