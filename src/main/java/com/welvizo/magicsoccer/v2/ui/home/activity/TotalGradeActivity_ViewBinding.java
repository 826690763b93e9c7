/*
 * The four share icons are stored only in fields of this class, so the activity itself never gets
 * a reference to them. unbind clears the activity's pager field and removes the four listeners.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds TotalGradeActivity's pager and routes its four share buttons to onViewClicked.
 */
public class TotalGradeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which throws if it is already null.
   */
  private TotalGradeActivity target;

  private View viewWechat;

  private View viewWechatCircle;

  private View viewQq;

  private View viewSina;

  @UiThread
  public TotalGradeActivity_ViewBinding(TotalGradeActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalGradeActivity_ViewBinding(final TotalGradeActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field when the layout lacks this id or the view
    // is not a ViewPager.
    target.vpTotalGradeActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_total_grade_activity_show, "field 'vpTotalGradeActivityShow'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_total_grade_activity_wechat, "method 'onViewClicked'");
    viewWechat = view;
    // The clicked view is the only argument, so onViewClicked can tell which share target was
    // tapped only from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_grade_activity_wechat_circle, "method 'onViewClicked'");
    viewWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_grade_activity_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_grade_activity_sina, "method 'onViewClicked'");
    viewSina = view;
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
    // Copied to a local so that the pager field can be cleared after this.target is nulled.
    TotalGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTotalGradeActivityShow = null;

    // Each listener captures the activity, so removing them stops the views from holding it after
    // unbind.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatCircle.setOnClickListener(null);
    viewWechatCircle = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
  }
}
