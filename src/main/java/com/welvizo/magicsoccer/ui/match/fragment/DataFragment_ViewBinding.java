/*
 * Finds the views of the match data screen in an inflated layout, writes them into a
 * DataFragment's fields, and clears those fields again when unbind is called. The constructor does
 * every lookup at once. ButterKnife's Utils.findRequiredViewAsType searches the id under the
 * source view, casts it to the requested class, and throws an IllegalStateException naming the
 * field when the view is absent. A layout missing any of these ids therefore fails at bind time
 * rather than at first use. The target field is the only state: the constructor sets it and the
 * first unbind clears it, so a second unbind throws.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.welvizo.magicsoccer.R;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is non-null from construction until the first unbind,
   * and a null value here is what marks the bindings as cleared.
   */
  private DataFragment target;

  /**
   * Runs on the UI thread, as the annotation states, because it reads the view tree. Every id
   * below is searched under source, so all of them must sit inside that one layout.
   */
  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    // The quoted string is used only in the error message when a lookup fails, which is why it
    // names the field rather than the id.
    target.svDataFragmentShow = Utils.findRequiredViewAsType(source, R.id.sv_data_fragment_show, "field 'svDataFragmentShow'", ScrollView.class);
    // Progress bars for the shot, short pass, long pass and ball-touch figures. Each is cast to
    // ProgressBar, so turning one of these layout elements into another widget type breaks
    // binding.
    target.pbDataFragmentShootBallSpeed = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_shoot_ball_speed, "field 'pbDataFragmentShootBallSpeed'", ProgressBar.class);
    target.pbDataFragmentShootDoorDistance = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_shoot_door_distance, "field 'pbDataFragmentShootDoorDistance'", ProgressBar.class);
    target.pbDataFragmentShootTimes = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_shoot_times, "field 'pbDataFragmentShootTimes'", ProgressBar.class);
    target.pbDataFragmentShortPassBallSpeed = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_short_pass_ball_speed, "field 'pbDataFragmentShortPassBallSpeed'", ProgressBar.class);
    target.pbDataFragmentShortPassDistance = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_short_pass_distance, "field 'pbDataFragmentShortPassDistance'", ProgressBar.class);
    target.pbDataFragmentShortPassTimes = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_short_pass_times, "field 'pbDataFragmentShortPassTimes'", ProgressBar.class);
    target.pbDataFragmentLongPassBallSpeed = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_long_pass_ball_speed, "field 'pbDataFragmentLongPassBallSpeed'", ProgressBar.class);
    target.pbDataFragmentLongPassDistance = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_long_pass_distance, "field 'pbDataFragmentLongPassDistance'", ProgressBar.class);
    target.pbDataFragmentLongPassTimes = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_long_pass_times, "field 'pbDataFragmentLongPassTimes'", ProgressBar.class);
    target.pbDataFragmentTouchBallTime = Utils.findRequiredViewAsType(source, R.id.pb_data_fragment_touch_ball_time, "field 'pbDataFragmentTouchBallTime'", ProgressBar.class);
    // These text views pair with the bars above. Most metrics get both a Progress and a Total
    // label, but the Times and TouchBallTime metrics get only a Total label.
    target.tvDataFragmentShootBallSpeedProgress = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_shoot_ball_speed_progress, "field 'tvDataFragmentShootBallSpeedProgress'", TextView.class);
    target.tvDataFragmentShootBallSpeedTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_shoot_ball_speed_total, "field 'tvDataFragmentShootBallSpeedTotal'", TextView.class);
    target.tvDataFragmentShootDoorDistanceProgress = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_shoot_door_distance_progress, "field 'tvDataFragmentShootDoorDistanceProgress'", TextView.class);
    target.tvDataFragmentShootDoorDistanceTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_shoot_door_distance_total, "field 'tvDataFragmentShootDoorDistanceTotal'", TextView.class);
    target.tvDataFragmentShootTimesTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_shoot_times_total, "field 'tvDataFragmentShootTimesTotal'", TextView.class);
    target.tvDataFragmentShortPassBallSpeedProgress = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_short_pass_ball_speed_progress, "field 'tvDataFragmentShortPassBallSpeedProgress'", TextView.class);
    target.tvDataFragmentShortPassBallSpeedTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_short_pass_ball_speed_total, "field 'tvDataFragmentShortPassBallSpeedTotal'", TextView.class);
    target.tvDataFragmentShortPassDistanceProgress = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_short_pass_distance_progress, "field 'tvDataFragmentShortPassDistanceProgress'", TextView.class);
    target.tvDataFragmentShortPassDistanceTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_short_pass_distance_total, "field 'tvDataFragmentShortPassDistanceTotal'", TextView.class);
    target.tvDataFragmentShortPassTimesTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_short_pass_times_total, "field 'tvDataFragmentShortPassTimesTotal'", TextView.class);
    target.tvDataFragmentLongPassBallSpeedProgress = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_long_pass_ball_speed_progress, "field 'tvDataFragmentLongPassBallSpeedProgress'", TextView.class);
    target.tvDataFragmentLongPassBallSpeedTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_long_pass_ball_speed_total, "field 'tvDataFragmentLongPassBallSpeedTotal'", TextView.class);
    target.tvDataFragmentLongPassDistanceProgress = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_long_pass_distance_progress, "field 'tvDataFragmentLongPassDistanceProgress'", TextView.class);
    target.tvDataFragmentLongPassDistanceTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_long_pass_distance_total, "field 'tvDataFragmentLongPassDistanceTotal'", TextView.class);
    target.tvDataFragmentLongPassTimesTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_long_pass_times_total, "field 'tvDataFragmentLongPassTimesTotal'", TextView.class);
    target.tvDataFragmentTouchBallTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_touch_ball_time_total, "field 'tvDataFragmentTouchBallTimeTotal'", TextView.class);
    // The four run title views are bound singly here and bound again into runTitles below. Both
    // lookups use the same ids under the same source, so the fields and the array elements refer
    // to the same view objects, and a change made through one shows through the other.
    target.tvDataFragmentRunTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_1, "field 'tvDataFragmentRunTitle1'", TextView.class);
    target.tvDataFragmentRunTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_2, "field 'tvDataFragmentRunTitle2'", TextView.class);
    target.tvDataFragmentRunTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_3, "field 'tvDataFragmentRunTitle3'", TextView.class);
    target.tvDataFragmentRunTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_4, "field 'tvDataFragmentRunTitle4'", TextView.class);
    // Two PieChart views from the MPAndroidChart library; the cast requires the layout to declare
    // that chart class for these ids.
    target.pieDataFragmentRun = Utils.findRequiredViewAsType(source, R.id.pie_data_fragment_run, "field 'pieDataFragmentRun'", PieChart.class);
    target.pieDataFragmentEnergy = Utils.findRequiredViewAsType(source, R.id.pie_data_fragment_energy, "field 'pieDataFragmentEnergy'", PieChart.class);
    // Array order follows the id suffixes, so runTitles[0] holds run_title_1 and runTitles[3]
    // holds run_title_4.
    target.runTitles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_1, "field 'runTitles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_2, "field 'runTitles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_3, "field 'runTitles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_run_title_4, "field 'runTitles'", TextView.class));
    // Energy titles exist only as this four-element array, with no single fields, again ordered
    // title_1 to title_4 at indexes 0 to 3.
    target.energyTitles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_energy_title_1, "field 'energyTitles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_energy_title_2, "field 'energyTitles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_energy_title_3, "field 'energyTitles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_data_fragment_energy_title_4, "field 'energyTitles'", TextView.class));
  }

  /**
   * Drops the references so the fragment stops holding views from a discarded view tree; CallSuper
   * requires any override to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the instance field first, and then working through the local copy, is what makes
    // the guard above reject any later call.
    this.target = null;

    // Every field the constructor assigns, including both title arrays, is reset to null here. A
    // field added to the constructor needs a matching line in this list, or the fragment keeps
    // holding that view.
    target.svDataFragmentShow = null;
    target.pbDataFragmentShootBallSpeed = null;
    target.pbDataFragmentShootDoorDistance = null;
    target.pbDataFragmentShootTimes = null;
    target.pbDataFragmentShortPassBallSpeed = null;
    target.pbDataFragmentShortPassDistance = null;
    target.pbDataFragmentShortPassTimes = null;
    target.pbDataFragmentLongPassBallSpeed = null;
    target.pbDataFragmentLongPassDistance = null;
    target.pbDataFragmentLongPassTimes = null;
    target.pbDataFragmentTouchBallTime = null;
    target.tvDataFragmentShootBallSpeedProgress = null;
    target.tvDataFragmentShootBallSpeedTotal = null;
    target.tvDataFragmentShootDoorDistanceProgress = null;
    target.tvDataFragmentShootDoorDistanceTotal = null;
    target.tvDataFragmentShootTimesTotal = null;
    target.tvDataFragmentShortPassBallSpeedProgress = null;
    target.tvDataFragmentShortPassBallSpeedTotal = null;
    target.tvDataFragmentShortPassDistanceProgress = null;
    target.tvDataFragmentShortPassDistanceTotal = null;
    target.tvDataFragmentShortPassTimesTotal = null;
    target.tvDataFragmentLongPassBallSpeedProgress = null;
    target.tvDataFragmentLongPassBallSpeedTotal = null;
    target.tvDataFragmentLongPassDistanceProgress = null;
    target.tvDataFragmentLongPassDistanceTotal = null;
    target.tvDataFragmentLongPassTimesTotal = null;
    target.tvDataFragmentTouchBallTimeTotal = null;
    target.tvDataFragmentRunTitle1 = null;
    target.tvDataFragmentRunTitle2 = null;
    target.tvDataFragmentRunTitle3 = null;
    target.tvDataFragmentRunTitle4 = null;
    target.pieDataFragmentRun = null;
    target.pieDataFragmentEnergy = null;
    target.runTitles = null;
    target.energyTitles = null;
  }
}
