/*
 * Binds nine views of a DataUploadActivity layout to fields of the activity, and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup goes through Butter Knife's findRequiredViewAsType, which
 * throws if the id is absent or the view has a different type. unbind nulls every bound field and
 * the stored target, so the binding can be cleared only once.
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

public class DataUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept only until unbind; a null value here means the bindings are
   * already cleared.
   */
  private DataUploadActivity target;

  @UiThread
  public DataUploadActivity_ViewBinding(DataUploadActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataUploadActivity_ViewBinding(DataUploadActivity target, View source) {
    this.target = target;

    // Every lookup below is required, and the quoted text names the field in the exception message
    // when a view is missing.
    target.cbDataUploadActivityProgress = Utils.findRequiredViewAsType(source, R.id.cb_data_upload_activity_progress, "field 'cbDataUploadActivityProgress'", CircleBar.class);
    target.tvDataUploadActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_time, "field 'tvDataUploadActivityTime'", TextView.class);
    target.tvIsFinish = Utils.findRequiredViewAsType(source, R.id.tv_is_finish, "field 'tvIsFinish'", TextView.class);
    target.tvDataUploadActivityMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_match_time, "field 'tvDataUploadActivityMatchTime'", TextView.class);
    target.tvDataUploadActivityMatchAddress = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_match_address, "field 'tvDataUploadActivityMatchAddress'", TextView.class);
    target.tvDataUploadActivityMatchWeather = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_match_weather, "field 'tvDataUploadActivityMatchWeather'", TextView.class);
    target.tvDataUploadActivityMatchTemperature = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_match_temperature, "field 'tvDataUploadActivityMatchTemperature'", TextView.class);
    target.tvDataUploadActivityHintL = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_hint_l, "field 'tvDataUploadActivityHintL'", TextView.class);
    target.tvDataUploadActivityHintR = Utils.findRequiredViewAsType(source, R.id.tv_data_upload_activity_hint_r, "field 'tvDataUploadActivityHintR'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind hits the check above instead
    // of clearing them again.
    this.target = null;

    target.cbDataUploadActivityProgress = null;
    target.tvDataUploadActivityTime = null;
    target.tvIsFinish = null;
    target.tvDataUploadActivityMatchTime = null;
    target.tvDataUploadActivityMatchAddress = null;
    target.tvDataUploadActivityMatchWeather = null;
    target.tvDataUploadActivityMatchTemperature = null;
    target.tvDataUploadActivityHintL = null;
    target.tvDataUploadActivityHintR = null;
  }
}
