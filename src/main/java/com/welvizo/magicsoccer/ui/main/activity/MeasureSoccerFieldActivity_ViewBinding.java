/*
 * Connects MeasureSoccerFieldActivity to the views of its layout through the Butterknife library.
 * The constructor looks up each view by resource id, stores it in the activity's fields, and wires
 * the ok and back buttons to the activity's onViewClicked. unbind reverses this by clearing the
 * activity's view fields and the two click listeners, and it may run only once per binding. The
 * six point labels, six arrow GIFs and six point-around GIFs are passed to the activity as arrays
 * in a fixed order, a to f and 1 to 6.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

import pl.droidsonroids.gif.GifImageView;

public class MeasureSoccerFieldActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MeasureSoccerFieldActivity target;

  /**
   * Kept here so unbind can remove the listener that was set on the ok button.
   */
  private View btMeasureActivityOkView;

  /**
   * The back button has no field on the activity, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View btMeasureActivityBackView;

  @UiThread
  public MeasureSoccerFieldActivity_ViewBinding(MeasureSoccerFieldActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The layout must already be set on the window, or every required lookup below
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureSoccerFieldActivity_ViewBinding(final MeasureSoccerFieldActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and its message uses
    // this description. A layout without this button therefore fails at bind time rather than
    // later with a null.
    view = Utils.findRequiredView(source, R.id.bt_measure_activity_ok, "field 'btMeasureActivityOk' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws if it is not.
    target.btMeasureActivityOk = Utils.castView(view, R.id.bt_measure_activity_ok, "field 'btMeasureActivityOk'", Button.class);
    btMeasureActivityOkView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one handler serves both buttons and can tell them apart by
        // that view.
        target.onViewClicked(p0);
      }
    });
    target.tvMeasureActivityDistanceToast = Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_distance_toast, "field 'tvMeasureActivityDistanceToast'", TextView.class);
    // Only the click is bound here; no activity field receives the back button.
    view = Utils.findRequiredView(source, R.id.bt_measure_activity_back, "method 'onViewClicked'");
    btMeasureActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Array order follows the ids, so points[0] is point a and points[5] is point f.
    target.points = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_a, "field 'points'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_b, "field 'points'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_c, "field 'points'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_d, "field 'points'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_e, "field 'points'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_f, "field 'points'", TextView.class));
    // arrows[i] holds the GIF whose id ends in i+1. For example, arrows[2] is soccer_field_3.
    target.arrows = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_1, "field 'arrows'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_2, "field 'arrows'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_3, "field 'arrows'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_4, "field 'arrows'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_5, "field 'arrows'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_6, "field 'arrows'", GifImageView.class));
    target.pointArounds = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_1, "field 'pointArounds'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_2, "field 'pointArounds'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_3, "field 'pointArounds'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_4, "field 'pointArounds'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_5, "field 'pointArounds'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_6, "field 'pointArounds'", GifImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be reset below.
    MeasureSoccerFieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding none of the bound views.
    target.btMeasureActivityOk = null;
    target.tvMeasureActivityDistanceToast = null;
    target.points = null;
    target.arrows = null;
    target.pointArounds = null;

    // Each listener captures the activity, so removing it stops the button from reaching
    // onViewClicked after unbind.
    btMeasureActivityOkView.setOnClickListener(null);
    btMeasureActivityOkView = null;
    btMeasureActivityBackView.setOnClickListener(null);
    btMeasureActivityBackView = null;
  }
}
