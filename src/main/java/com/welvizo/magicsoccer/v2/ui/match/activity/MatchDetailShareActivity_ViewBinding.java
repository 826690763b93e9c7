/*
 * Connects MatchDetailShareActivity's @BindView fields to views in its layout and routes clicks on
 * its four share icons to onViewClicked, then reverses both in unbind. The one-argument
 * constructor searches from the window's decor view, and the two-argument one from any given root.
 * Each lookup goes through Butter Knife's Utils, which throws IllegalStateException naming the
 * field or method when a required id is absent or has the wrong type. The icon views are kept in
 * their own fields only so unbind can detach their listeners. Binding must happen after the
 * activity's layout is set, and unbind may run only once per binding.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

public class MatchDetailShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private MatchDetailShareActivity target;

  /**
   * The icon views are held here because the activity has no fields for them, and unbind needs
   * them to remove the listeners.
   */
  private View viewWechat;
  private View viewWechatCircle;
  private View viewQq;
  private View viewSina;

  @UiThread
  public MatchDetailShareActivity_ViewBinding(MatchDetailShareActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailShareActivity_ViewBinding(final MatchDetailShareActivity target, View source) {
    this.target = target;

    // Reused for each icon in turn; its value after one block is stored in that icon's field
    // before being overwritten.
    View view;
    target.cvMatchDetailShareActivityAvatar = Utils.findRequiredViewAsType(source, R.id.cv_match_detail_share_activity_avatar, "field 'cvMatchDetailShareActivityAvatar'", CircleImageView.class);
    target.tvMatchDetailShareActivityNickname = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_nickname, "field 'tvMatchDetailShareActivityNickname'", TextView.class);
    target.tvMatchDetailShareActivityPositioning = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_positioning, "field 'tvMatchDetailShareActivityPositioning'", TextView.class);
    target.tvMatchDetailShareActivityGrade = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_grade, "field 'tvMatchDetailShareActivityGrade'", TextView.class);
    target.tvMatchDetailShareActivityFoot = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_foot, "field 'tvMatchDetailShareActivityFoot'", TextView.class);
    target.tvMatchDetailShareActivityShootTimes = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_shoot_times, "field 'tvMatchDetailShareActivityShootTimes'", TextView.class);
    target.tvMatchDetailShareActivityLongPassTimes = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_long_pass_times, "field 'tvMatchDetailShareActivityLongPassTimes'", TextView.class);
    target.tvMatchDetailShareActivityShortPassTimes = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_short_pass_times, "field 'tvMatchDetailShareActivityShortPassTimes'", TextView.class);
    target.tvMatchDetailShareActivityRunSpeed = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_run_speed, "field 'tvMatchDetailShareActivityRunSpeed'", TextView.class);
    target.tvMatchDetailShareActivityRunDistance = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_run_distance, "field 'tvMatchDetailShareActivityRunDistance'", TextView.class);
    target.tvMatchDetailShareActivityTouchTimes = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_touch_times, "field 'tvMatchDetailShareActivityTouchTimes'", TextView.class);
    target.vpMatchDetailShareActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_match_detail_share_activity_show, "field 'vpMatchDetailShareActivityShow'", ViewPager.class);
    target.llMatchDetailShareActivityShow = Utils.findRequiredViewAsType(source, R.id.ll_match_detail_share_activity_show, "field 'llMatchDetailShareActivityShow'", LinearLayout.class);
    target.rlMatchDetailShareActivityShow = Utils.findRequiredViewAsType(source, R.id.rl_match_detail_share_activity_show, "field 'rlMatchDetailShareActivityShow'", RelativeLayout.class);
    target.tvMatchDetailShareActivityMaxShootSpeed = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_max_shoot_speed, "field 'tvMatchDetailShareActivityMaxShootSpeed'", TextView.class);
    target.tvMatchDetailShareActivityLongPassSpeed = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_long_pass_speed, "field 'tvMatchDetailShareActivityLongPassSpeed'", TextView.class);
    target.tvMatchDetailShareActivityShortPassSpeed = Utils.findRequiredViewAsType(source, R.id.tv_match_detail_share_activity_short_pass_speed, "field 'tvMatchDetailShareActivityShortPassSpeed'", TextView.class);
    // No cast is needed, because only a click listener is attached; the description string names
    // the method to report if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_match_detail_share_activity_wechat, "method 'onViewClicked'");
    viewWechat = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // finished dispatching, so a quick double tap starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can pick the platform by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_match_detail_share_activity_wechat_circle, "method 'onViewClicked'");
    viewWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_match_detail_share_activity_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_match_detail_share_activity_sina, "method 'onViewClicked'");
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
    MatchDetailShareActivity target = this.target;
    // A binding can be cleared once; calling unbind again fails here instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.cvMatchDetailShareActivityAvatar = null;
    target.tvMatchDetailShareActivityNickname = null;
    target.tvMatchDetailShareActivityPositioning = null;
    target.tvMatchDetailShareActivityGrade = null;
    target.tvMatchDetailShareActivityFoot = null;
    target.tvMatchDetailShareActivityShootTimes = null;
    target.tvMatchDetailShareActivityLongPassTimes = null;
    target.tvMatchDetailShareActivityShortPassTimes = null;
    target.tvMatchDetailShareActivityRunSpeed = null;
    target.tvMatchDetailShareActivityRunDistance = null;
    target.tvMatchDetailShareActivityTouchTimes = null;
    target.vpMatchDetailShareActivityShow = null;
    target.llMatchDetailShareActivityShow = null;
    target.rlMatchDetailShareActivityShow = null;
    target.tvMatchDetailShareActivityMaxShootSpeed = null;
    target.tvMatchDetailShareActivityLongPassSpeed = null;
    target.tvMatchDetailShareActivityShortPassSpeed = null;

    // Listeners are removed so the icon views no longer reach the activity through the listener
    // objects, which capture target.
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
