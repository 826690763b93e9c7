/*
 * Wires ten views of an inflated layout into fields of a TotalGradeFragment and later clears them.
 * The constructor looks up each view by resource id under the given root and casts it to the
 * field's type. unbind nulls the same fields and lets go of the fragment. Build the binding only
 * after the layout exists, and call unbind at most once, because it records that it has run by
 * dropping its target.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

import rorbin.q.radarview.RadarView;

public class TotalGradeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private TotalGradeFragment target;

  /**
   * Runs on the UI thread, with source being a root view that contains every id used below.
   */
  @UiThread
  public TotalGradeFragment_ViewBinding(TotalGradeFragment target, View source) {
    this.target = target;

    // Each lookup is required: if a view is missing or has another type, Butter Knife throws, and
    // its message uses the quoted field description.
    target.cvTotalGradeFragmentAvatar = Utils.findRequiredViewAsType(source, R.id.cv_total_grade_fragment_avatar, "field 'cvTotalGradeFragmentAvatar'", CircleImageView.class);
    target.tvTotalGradeFragmentNickname = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_nickname, "field 'tvTotalGradeFragmentNickname'", TextView.class);
    target.tvTotalGradeFragmentSoccer = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_soccer, "field 'tvTotalGradeFragmentSoccer'", TextView.class);
    target.radarTotalGradeFragmentRadar = Utils.findRequiredViewAsType(source, R.id.radar_total_grade_fragment_radar, "field 'radarTotalGradeFragmentRadar'", RadarView.class);
    target.tvTotalGradeFragmentShoot = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_shoot, "field 'tvTotalGradeFragmentShoot'", TextView.class);
    target.tvTotalGradeFragmentPass = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_pass, "field 'tvTotalGradeFragmentPass'", TextView.class);
    target.tvTotalGradeFragmentTouch = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_touch, "field 'tvTotalGradeFragmentTouch'", TextView.class);
    target.tvTotalGradeFragmentMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_max_speed, "field 'tvTotalGradeFragmentMaxSpeed'", TextView.class);
    target.tvTotalGradeFragmentDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_distance, "field 'tvTotalGradeFragmentDistance'", TextView.class);
    target.tvTotalGradeFragmentMaxBallSpeed = Utils.findRequiredViewAsType(source, R.id.tv_total_grade_fragment_max_ball_speed, "field 'tvTotalGradeFragmentMaxBallSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalGradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails the check above
    // instead of repeating the work.
    this.target = null;

    target.cvTotalGradeFragmentAvatar = null;
    target.tvTotalGradeFragmentNickname = null;
    target.tvTotalGradeFragmentSoccer = null;
    target.radarTotalGradeFragmentRadar = null;
    target.tvTotalGradeFragmentShoot = null;
    target.tvTotalGradeFragmentPass = null;
    target.tvTotalGradeFragmentTouch = null;
    target.tvTotalGradeFragmentMaxSpeed = null;
    target.tvTotalGradeFragmentDistance = null;
    target.tvTotalGradeFragmentMaxBallSpeed = null;
  }
}
