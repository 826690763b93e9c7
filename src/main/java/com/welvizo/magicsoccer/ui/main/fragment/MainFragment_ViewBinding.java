/*
 * Wires MainFragment's views. Each required view is looked up by id and stored in a fragment
 * field, and five controls get debouncing click listeners that all call the single
 * target.onViewClicked. onViewClicked receives the tapped view, so it must tell the controls apart
 * itself. The clickable views are also kept here so unbind can detach their listeners. unbind
 * nulls the fragment's fields, removes those listeners, and may run only once.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Held only so unbind can remove the click listeners. The two text views among these are also
   * reachable through target.titles.
   */
  private View quickMatchView;
  private View measureUploadView;
  private View achievementView;
  private View capacityView;
  private View uploadView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.vpMainFragmentShow = Utils.findRequiredViewAsType(source, R.id.vp_main_fragment_show, "field 'vpMainFragmentShow'", ViewPager.class);
    target.civMainFragmentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_main_fragment_avatar, "field 'civMainFragmentAvatar'", ImageView.class);
    target.tvMainFragmentNickname = Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_nickname, "field 'tvMainFragmentNickname'", TextView.class);
    target.tvMainFragmentFoot = Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_foot, "field 'tvMainFragmentFoot'", TextView.class);
    target.tvMainFragmentAge = Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_age, "field 'tvMainFragmentAge'", TextView.class);
    target.tvMainFragmentHigh = Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_high, "field 'tvMainFragmentHigh'", TextView.class);
    target.tvMainFragmentGrade = Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_grade, "field 'tvMainFragmentGrade'", TextView.class);
    target.tvMainFragmentLocation = Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_location, "field 'tvMainFragmentLocation'", TextView.class);
    target.ivMainFragmentBattery = Utils.findRequiredViewAsType(source, R.id.iv_main_fragment_battery, "field 'ivMainFragmentBattery'", ImageView.class);
    // This local is reused for each clickable lookup. The quick-match view is fetched untyped
    // first because it serves both as a field and as a click target, and castView then checks its
    // type.
    View view;
    view = Utils.findRequiredView(source, R.id.bt_main_fragment_quick_match, "field 'btMainFragmentQuickMatch' and method 'onViewClicked'");
    target.btMainFragmentQuickMatch = Utils.castView(view, R.id.bt_main_fragment_quick_match, "field 'btMainFragmentQuickMatch'", TextView.class);
    quickMatchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainFragmentBattery = Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_battery, "field 'tvMainFragmentBattery'", TextView.class);
    // The measure-upload, achievement, capacity and upload controls are bound only for clicks and
    // get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.bt_main_fragment_measure_upload, "method 'onViewClicked'");
    measureUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_fragment_achievement, "method 'onViewClicked'");
    achievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_fragment_capacity, "method 'onViewClicked'");
    capacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_main_fragment_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The capacity view is at index 0 and the achievement view at index 1. These are the same
    // views that received click listeners above, so the array and the listeners refer to one pair
    // of TextViews.
    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_capacity, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_main_fragment_achievement, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMainFragmentShow = null;
    target.civMainFragmentAvatar = null;
    target.tvMainFragmentNickname = null;
    target.tvMainFragmentFoot = null;
    target.tvMainFragmentAge = null;
    target.tvMainFragmentHigh = null;
    target.tvMainFragmentGrade = null;
    target.tvMainFragmentLocation = null;
    target.ivMainFragmentBattery = null;
    target.btMainFragmentQuickMatch = null;
    target.tvMainFragmentBattery = null;
    target.titles = null;

    // Removing each listener stops these views from calling into the fragment after unbind.
    // Nulling the references releases the views.
    quickMatchView.setOnClickListener(null);
    quickMatchView = null;
    measureUploadView.setOnClickListener(null);
    measureUploadView = null;
    achievementView.setOnClickListener(null);
    achievementView = null;
    capacityView.setOnClickListener(null);
    capacityView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
