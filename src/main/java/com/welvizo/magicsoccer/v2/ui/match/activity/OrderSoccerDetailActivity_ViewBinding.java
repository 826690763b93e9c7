/*
 * Connects OrderSoccerDetailActivity's annotated fields to views in its layout and routes clicks
 * to its onViewClicked method, using ButterKnife's helpers. The one-argument constructor looks
 * views up from the activity window's decor view, so it must run after the content view is set.
 * The two-argument constructor does the lookups and keeps the three clickable views so their
 * listeners can be removed later. unbind reverses all of it exactly once: it nulls every bound
 * field, detaches the listeners and forgets the target, and a second call throws.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

public class OrderSoccerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already undone.
   */
  private OrderSoccerDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View buttonView;
  private View backView;
  private View avatarView;

  @UiThread
  public OrderSoccerDetailActivity_ViewBinding(OrderSoccerDetailActivity target) {
    // The decor view is the root of the activity's window, so the lookups cover the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSoccerDetailActivity_ViewBinding(OrderSoccerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the description string names the field in that message.
    target.tvOrderSoccerDetailActivityCreator = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_creator, "field 'tvOrderSoccerDetailActivityCreator'", TextView.class);
    target.tvOrderSoccerDetailActivityCourt = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_court, "field 'tvOrderSoccerDetailActivityCourt'", TextView.class);
    target.tvOrderSoccerDetailActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_address, "field 'tvOrderSoccerDetailActivityAddress'", TextView.class);
    target.tvOrderSoccerDetailActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_date, "field 'tvOrderSoccerDetailActivityDate'", TextView.class);
    target.tvOrderSoccerDetailActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_time, "field 'tvOrderSoccerDetailActivityTime'", TextView.class);
    target.tvOrderSoccerDetailActivityLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_left_time, "field 'tvOrderSoccerDetailActivityLeftTime'", TextView.class);
    target.tvOrderSoccerDetailActivityPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_people_num, "field 'tvOrderSoccerDetailActivityPeopleNum'", TextView.class);
    target.llOrderSoccerDetailActivityBody = Utils.findRequiredViewAsType(source, R.id.ll_order_soccer_detail_activity_body, "field 'llOrderSoccerDetailActivityBody'", LinearLayout.class);
    // Clickable views are found and cast in two steps so the same View can be stored in the field
    // and also given a listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.bt_order_soccer_detail_activity_button, "field 'btOrderSoccerDetailActivityButton' and method 'onViewClicked'");
    target.btOrderSoccerDetailActivityButton = Utils.castView(view, R.id.bt_order_soccer_detail_activity_button, "field 'btOrderSoccerDetailActivityButton'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view through; onViewClicked tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_soccer_detail_activity_back, "field 'ivOrderSoccerDetailActivityBack' and method 'onViewClicked'");
    target.ivOrderSoccerDetailActivityBack = Utils.castView(view, R.id.iv_order_soccer_detail_activity_back, "field 'ivOrderSoccerDetailActivityBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_order_soccer_detail_activity_avatar, "field 'cvOrderSoccerDetailActivityAvatar' and method 'onViewClicked'");
    target.cvOrderSoccerDetailActivityAvatar = Utils.castView(view, R.id.cv_order_soccer_detail_activity_avatar, "field 'cvOrderSoccerDetailActivityAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderSoccerDetailActivityCredit = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_credit, "field 'tvOrderSoccerDetailActivityCredit'", TextView.class);
    target.tvOrderSoccerDetailActivityGrade = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_grade, "field 'tvOrderSoccerDetailActivityGrade'", TextView.class);
    target.tvOrderSoccerDetailActivityCost = Utils.findRequiredViewAsType(source, R.id.tv_order_soccer_detail_activity_cost, "field 'tvOrderSoccerDetailActivityCost'", TextView.class);
    target.glOrderSoccerDetailActivityBody = Utils.findRequiredViewAsType(source, R.id.gl_order_soccer_detail_activity_body, "field 'glOrderSoccerDetailActivityBody'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSoccerDetailActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before its fields are cleared, so the guard above fails on any later
    // call.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once they are no
    // longer in use.
    target.tvOrderSoccerDetailActivityCreator = null;
    target.tvOrderSoccerDetailActivityCourt = null;
    target.tvOrderSoccerDetailActivityAddress = null;
    target.tvOrderSoccerDetailActivityDate = null;
    target.tvOrderSoccerDetailActivityTime = null;
    target.tvOrderSoccerDetailActivityLeftTime = null;
    target.tvOrderSoccerDetailActivityPeopleNum = null;
    target.llOrderSoccerDetailActivityBody = null;
    target.btOrderSoccerDetailActivityButton = null;
    target.ivOrderSoccerDetailActivityBack = null;
    target.cvOrderSoccerDetailActivityAvatar = null;
    target.tvOrderSoccerDetailActivityCredit = null;
    target.tvOrderSoccerDetailActivityGrade = null;
    target.tvOrderSoccerDetailActivityCost = null;
    target.glOrderSoccerDetailActivityBody = null;

    // Each listener captures the target activity, so removing them stops the views from keeping it
    // reachable.
    buttonView.setOnClickListener(null);
    buttonView = null;
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
