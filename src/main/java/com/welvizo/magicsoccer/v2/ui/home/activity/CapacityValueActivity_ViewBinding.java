/*
 * Connects CapacityValueActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view in the source view, which is the window's decor view
 * when none is given. It casts each view to its field's type and assigns it, then attaches a
 * debouncing listener to the four clickable views that forwards to onViewClicked. The clickable
 * views are kept in fields so that unbind can detach their listeners. unbind then nulls every
 * bound field and the target, and it may run only once.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

import rorbin.q.radarview.RadarView;

public class CapacityValueActivity_ViewBinding implements Unbinder {
  private CapacityValueActivity target;

  private View view2131755232;

  private View view2131755233;

  private View view2131755242;

  private View view2131755234;

  @UiThread
  public CapacityValueActivity_ViewBinding(CapacityValueActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapacityValueActivity_ViewBinding(final CapacityValueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field for that error message.
    target.tvCapacityValueActivityTotalSoccer = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_total_soccer, "field 'tvCapacityValueActivityTotalSoccer'", TextView.class);
    target.tvCapacityValueActivitySoccerHint = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_soccer_hint, "field 'tvCapacityValueActivitySoccerHint'", TextView.class);
    target.tvCapacityValueActivityShoot = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_shoot, "field 'tvCapacityValueActivityShoot'", TextView.class);
    target.tvCapacityValueActivityPass = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_pass, "field 'tvCapacityValueActivityPass'", TextView.class);
    target.tvCapacityValueActivityTouch = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_touch, "field 'tvCapacityValueActivityTouch'", TextView.class);
    target.tvCapacityValueActivityMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_max_speed, "field 'tvCapacityValueActivityMaxSpeed'", TextView.class);
    target.tvCapacityValueActivityDistance = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_distance, "field 'tvCapacityValueActivityDistance'", TextView.class);
    target.llCapacityValueActivityShow = Utils.findRequiredViewAsType(source, R.id.ll_capacity_value_activity_show, "field 'llCapacityValueActivityShow'", LinearLayout.class);
    target.radarCapacityValueActivityRadar = Utils.findRequiredViewAsType(source, R.id.radar_capacity_value_activity_radar, "field 'radarCapacityValueActivityRadar'", RadarView.class);
    target.tvCapacityValueActivityMaxBallSpeed = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_max_ball_speed, "field 'tvCapacityValueActivityMaxBallSpeed'", TextView.class);
    // Each clickable view is saved in its own field before its listener is set, because unbind
    // needs that reference to clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_capacity_value_activity_star_card, "method 'onViewClicked'");
    view2131755232 = view;
    // The debouncing listener calls doClick, which passes the clicked view to onViewClicked; that
    // method then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_capacity_value_activity_evaluate, "method 'onViewClicked'");
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_capacity_value_fragment_trend, "method 'onViewClicked'");
    view2131755242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capacity_value_activity_detail, "method 'onViewClicked'");
    view2131755234 = view;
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
    CapacityValueActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the binding is
    // released.
    target.tvCapacityValueActivityTotalSoccer = null;
    target.tvCapacityValueActivitySoccerHint = null;
    target.tvCapacityValueActivityShoot = null;
    target.tvCapacityValueActivityPass = null;
    target.tvCapacityValueActivityTouch = null;
    target.tvCapacityValueActivityMaxSpeed = null;
    target.tvCapacityValueActivityDistance = null;
    target.llCapacityValueActivityShow = null;
    target.radarCapacityValueActivityRadar = null;
    target.tvCapacityValueActivityMaxBallSpeed = null;

    // Removing the listeners detaches the anonymous listener objects, which hold target, from the
    // views.
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755234.setOnClickListener(null);
    view2131755234 = null;
  }
}
