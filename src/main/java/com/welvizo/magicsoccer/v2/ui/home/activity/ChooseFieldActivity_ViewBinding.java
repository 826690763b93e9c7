/*
 * Binds ChooseFieldActivity's list and map view to its fields. It also routes the measure and
 * analysis buttons to onViewClicked with the clicked view. unbind reverses all of this.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welvizo.magicsoccer.R;

/**
 * Holds the two clickable views so that unbind can detach their listeners.
 */
public class ChooseFieldActivity_ViewBinding implements Unbinder {
  private ChooseFieldActivity target;

  private View viewMeasure;

  private View viewAnalysis;

  @UiThread
  public ChooseFieldActivity_ViewBinding(ChooseFieldActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFieldActivity_ViewBinding(final ChooseFieldActivity target, View source) {
    this.target = target;

    View view;
    target.rvChooseFieldActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_choose_field_activity_show, "field 'rvChooseFieldActivityShow'", RecyclerView.class);
    // The field's type is Baidu's MapView, so a layout with a different view at this id fails the
    // type check here.
    target.mvChooseFieldActivityShow = Utils.findRequiredViewAsType(source, R.id.mv_choose_field_activity_show, "field 'mvChooseFieldActivityShow'", MapView.class);
    view = Utils.findRequiredView(source, R.id.bt_choose_field_activity_measure, "method 'onViewClicked'");
    viewMeasure = view;
    // Both listeners call the same handler, so the clicked view is the only thing that separates a
    // measure tap from an analysis tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_choose_field_activity_analysis, "method 'onViewClicked'");
    viewAnalysis = view;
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
    ChooseFieldActivity target = this.target;
    // Calling unbind twice throws instead of failing later on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChooseFieldActivityShow = null;
    target.mvChooseFieldActivityShow = null;

    // Clearing the listeners drops the reference to the activity that each one captured.
    viewMeasure.setOnClickListener(null);
    viewMeasure = null;
    viewAnalysis.setOnClickListener(null);
    viewAnalysis = null;
  }
}
