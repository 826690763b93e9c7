/*
 * Fills the four view fields of DataUploadActivity_1 by looking each one up by id under a root
 * view, and unbind clears them again.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coder.circlebar.CircleBar;
import com.welvizo.magicsoccer.R;

public class DataUploadActivity_1_ViewBinding implements Unbinder {
  private DataUploadActivity_1 target;

  @UiThread
  public DataUploadActivity_1_ViewBinding(DataUploadActivity_1 target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataUploadActivity_1_ViewBinding(DataUploadActivity_1 target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type, naming the field in the message.
    target.cbDataUploadActivityProgress = Utils.findRequiredViewAsType(source, R.id.cb_data_upload_activity_progress, "field 'cbDataUploadActivityProgress'", CircleBar.class);
    target.tv_isFinish = Utils.findRequiredViewAsType(source, R.id.tv_is_finish, "field 'tv_isFinish'", TextView.class);
    target.tvDataUploadActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_time, "field 'tvDataUploadActivityTime'", TextView.class);
    target.tvDataUploadActivityCalorie = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_calorie, "field 'tvDataUploadActivityCalorie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataUploadActivity_1 target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding no longer refers to the activity.
    this.target = null;

    target.cbDataUploadActivityProgress = null;
    target.tv_isFinish = null;
    target.tvDataUploadActivityTime = null;
    target.tvDataUploadActivityCalorie = null;
  }
}
