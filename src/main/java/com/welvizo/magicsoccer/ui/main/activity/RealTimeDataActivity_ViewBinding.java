/*
 * Connects RealTimeDataActivity to eleven views of its layout through the Butterknife library. The
 * constructor finds each view by id, checks its type and stores it in the activity. The time label
 * and the stop and pause icons also get click listeners, and each of them calls the activity's
 * onViewClicked with the clicked view. The other eight views only display data and get no
 * listener. unbind clears every one of these fields and the three listeners, and it throws if
 * called a second time.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class RealTimeDataActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; checking for that null is what makes unbind single-use.
   */
  private RealTimeDataActivity target;

  /**
   * Each of these three fields holds a clickable view, so unbind can detach its listener after the
   * activity's own field is cleared.
   */
  private View tvRealTimeDataActivityTimeView;

  private View ivRealTimeDataActivityStopView;

  private View ivRealTimeDataActivityPauseView;

  @UiThread
  public RealTimeDataActivity_ViewBinding(RealTimeDataActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeDataActivity_ViewBinding(final RealTimeDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, and the message names both the
    // field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.tv_real_time_data_activity_time, "field 'tvRealTimeDataActivityTime' and method 'onViewClicked'");
    // castView confirms that the view is a TextView and throws otherwise.
    target.tvRealTimeDataActivityTime = Utils.castView(view, R.id.tv_real_time_data_activity_time, "field 'tvRealTimeDataActivityTime'", TextView.class);
    tvRealTimeDataActivityTimeView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap triggers a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, which receives the view so it can tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_time_data_activity_stop, "field 'ivRealTimeDataActivityStop' and method 'onViewClicked'");
    target.ivRealTimeDataActivityStop = Utils.castView(view, R.id.iv_real_time_data_activity_stop, "field 'ivRealTimeDataActivityStop'", ImageView.class);
    ivRealTimeDataActivityStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_time_data_activity_pause, "field 'ivRealTimeDataActivityPause' and method 'onViewClicked'");
    target.ivRealTimeDataActivityPause = Utils.castView(view, R.id.iv_real_time_data_activity_pause, "field 'ivRealTimeDataActivityPause'", ImageView.class);
    ivRealTimeDataActivityPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and checks its type in one call, because no listener
    // needs the untyped view here.
    target.ivRealTimeDataBattery = Utils.findRequiredViewAsType(source, R.id.iv_real_time_data_battery, "field 'ivRealTimeDataBattery'", ImageView.class);
    target.tvRealTimeDataActivityBattery = Utils.findRequiredViewAsType(source, R.id.tv_real_time_data_activity_battery, "field 'tvRealTimeDataActivityBattery'", TextView.class);
    target.tvRealTimeDataActivityStop = Utils.findRequiredViewAsType(source, R.id.tv_real_time_data_activity_stop, "field 'tvRealTimeDataActivityStop'", TextView.class);
    target.tvRealTimeDataActivityPause = Utils.findRequiredViewAsType(source, R.id.tv_real_time_data_activity_pause, "field 'tvRealTimeDataActivityPause'", TextView.class);
    target.tvRealTimeDateStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_time_date_status, "field 'tvRealTimeDateStatus'", TextView.class);
    target.tvRealTimeDataActivityWeather = Utils.findRequiredViewAsType(source, R.id.tv_real_time_data_activity_weather, "field 'tvRealTimeDataActivityWeather'", TextView.class);
    target.tvRealTimeDataActivityTemperature = Utils.findRequiredViewAsType(source, R.id.tv_real_time_data_activity_temperature, "field 'tvRealTimeDataActivityTemperature'", TextView.class);
    // If any lookup above throws, the fields assigned before it stay set and the later ones stay
    // unassigned.
    target.tvRealTimeDataActivityWind = Utils.findRequiredViewAsType(source, R.id.tv_real_time_data_activity_wind, "field 'tvRealTimeDataActivityWind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeDataActivity target = this.target;
    // A repeated unbind call finds null here and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no references to the bound views.
    target.tvRealTimeDataActivityTime = null;
    target.ivRealTimeDataActivityStop = null;
    target.ivRealTimeDataActivityPause = null;
    target.ivRealTimeDataBattery = null;
    target.tvRealTimeDataActivityBattery = null;
    target.tvRealTimeDataActivityStop = null;
    target.tvRealTimeDataActivityPause = null;
    target.tvRealTimeDateStatus = null;
    target.tvRealTimeDataActivityWeather = null;
    target.tvRealTimeDataActivityTemperature = null;
    target.tvRealTimeDataActivityWind = null;

    // The listeners capture the activity, so removing them stops these views from calling
    // onViewClicked after unbind.
    tvRealTimeDataActivityTimeView.setOnClickListener(null);
    tvRealTimeDataActivityTimeView = null;
    ivRealTimeDataActivityStopView.setOnClickListener(null);
    ivRealTimeDataActivityStopView = null;
    ivRealTimeDataActivityPauseView.setOnClickListener(null);
    ivRealTimeDataActivityPauseView = null;
  }
}
