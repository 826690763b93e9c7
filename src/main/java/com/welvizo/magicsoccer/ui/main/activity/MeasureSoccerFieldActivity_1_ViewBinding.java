/*
 * Looks up the activity's views by id, using Butter Knife's Utils, which throws if a required view
 * is missing or has the wrong type. It fills the target's fields and sends clicks on both buttons
 * to onViewClicked. unbind reverses this, clearing the fields and detaching the listeners; a
 * second call throws.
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

public class MeasureSoccerFieldActivity_1_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Its being null is what marks the bindings as already cleared.
   */
  private MeasureSoccerFieldActivity_1 target;

  /**
   * Kept only so unbind can detach the OK button's click listener.
   */
  private View view2131755484;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View view2131755485;

  @UiThread
  public MeasureSoccerFieldActivity_1_ViewBinding(MeasureSoccerFieldActivity_1 target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureSoccerFieldActivity_1_ViewBinding(final MeasureSoccerFieldActivity_1 target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, for use in the error
    // when the lookup fails.
    view = Utils.findRequiredView(source, R.id.bt_measure_activity_ok, "field 'btMeasureActivityOk' and method 'onViewClicked'");
    target.btMeasureActivityOk = Utils.castView(view, R.id.bt_measure_activity_ok, "field 'btMeasureActivityOk'", Button.class);
    view2131755484 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach the activity,
    // which also has its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeasureActivityDistanceToast = Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_distance_toast, "field 'tvMeasureActivityDistanceToast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_measure_activity_back, "method 'onViewClicked'");
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Array order fixes the indexes the activity relies on: points A to F at 0 to 5, and arrows
    // and rings 1 to 6 at 0 to 5. setPointColor pairs them by position.
    target.points = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_a, "field 'points'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_b, "field 'points'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_c, "field 'points'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_d, "field 'points'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_e, "field 'points'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_measure_activity_point_f, "field 'points'", TextView.class));
    target.arrows = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_1, "field 'arrows'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_2, "field 'arrows'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_3, "field 'arrows'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_4, "field 'arrows'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_5, "field 'arrows'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_6, "field 'arrows'", GifImageView.class));
    target.pointArounds = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_1, "field 'pointArounds'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_2, "field 'pointArounds'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_3, "field 'pointArounds'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_4, "field 'pointArounds'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_5, "field 'pointArounds'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gv_measure_activity_soccer_field_point_around_6, "field 'pointArounds'", GifImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureSoccerFieldActivity_1 target = this.target;
    // Guards against clearing twice, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btMeasureActivityOk = null;
    target.tvMeasureActivityDistanceToast = null;
    target.points = null;
    target.arrows = null;
    target.pointArounds = null;

    // Detaching the listeners drops the buttons' references to the activity.
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
  }
}
