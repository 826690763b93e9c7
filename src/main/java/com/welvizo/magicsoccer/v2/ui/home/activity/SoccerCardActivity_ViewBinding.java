/*
 * Wires a SoccerCardActivity to its layout. The constructor fills eighteen view fields and
 * attaches a click listener to four share icons, each of which forwards to onViewClicked. It also
 * keeps its own references to those four icons so that unbind can detach their listeners after
 * nulling the activity's fields. Construction must precede any use of the fields, and unbind may
 * run only once.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

public class SoccerCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving views and clicks. unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private SoccerCardActivity target;

  /**
   * The four share icons are held here only so that unbind can remove their listeners.
   */
  private View viewWechat;
  private View viewWechatCircle;
  private View viewQq;
  private View viewSina;

  @UiThread
  public SoccerCardActivity_ViewBinding(SoccerCardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoccerCardActivity_ViewBinding(SoccerCardActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has another class. Fields assigned before a failure stay set.
    target.cvSoccerCardActivityAvatar =
        Utils.findRequiredViewAsType(source, R.id.cv_soccer_card_activity_avatar,
            "field 'cvSoccerCardActivityAvatar'",
            CircleImageView.class);
    target.tvSoccerCardActivityNickname =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_nickname,
            "field 'tvSoccerCardActivityNickname'", TextView.class);
    target.tvSoccerCardActivityCity =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_city,
            "field 'tvSoccerCardActivityCity'", TextView.class);
    target.tvSoccerCardActivityAge =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_age,
            "field 'tvSoccerCardActivityAge'", TextView.class);
    target.tvSoccerCardActivityFoot =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_foot,
            "field 'tvSoccerCardActivityFoot'", TextView.class);
    target.tvSoccerCardActivityLocation =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_location,
            "field 'tvSoccerCardActivityLocation'", TextView.class);
    target.tvSoccerCardActivityTeam =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_team,
            "field 'tvSoccerCardActivityTeam'", TextView.class);
    target.tvSoccerCardActivityTotalGrade =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_total_grade,
            "field 'tvSoccerCardActivityTotalGrade'", TextView.class);
    target.tvSoccerCardActivitySht =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_sht,
            "field 'tvSoccerCardActivitySht'", TextView.class);
    target.tvSoccerCardActivityDef =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_def,
            "field 'tvSoccerCardActivityDef'", TextView.class);
    target.tvSoccerCardActivitySpd =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_spd,
            "field 'tvSoccerCardActivitySpd'", TextView.class);
    target.tvSoccerCardActivityPas =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_pas,
            "field 'tvSoccerCardActivityPas'", TextView.class);
    target.tvSoccerCardActivityDri =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_dri,
            "field 'tvSoccerCardActivityDri'", TextView.class);
    target.tvSoccerCardActivityPhy =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_phy,
            "field 'tvSoccerCardActivityPhy'", TextView.class);
    target.ivSoccerCardActivityImg =
        Utils.findRequiredViewAsType(source, R.id.iv_soccer_card_activity_img,
            "field 'ivSoccerCardActivityImg'", ImageView.class);
    target.rlSoccerCardActivityShow =
        Utils.findRequiredViewAsType(source, R.id.rl_soccer_card_activity_show,
            "field 'rlSoccerCardActivityShow'", RelativeLayout.class);
    target.tvSoccerCardActivityLevel =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_level,
            "field 'tvSoccerCardActivityLevel'", TextView.class);
    target.tvSoccerCardActivityGetDate =
        Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_get_date,
            "field 'tvSoccerCardActivityGetDate'", TextView.class);
    // Click wiring for the share icons. Each one gets its own listener, but all of them call the
    // same onViewClicked, which tells them apart by view id.
    View view;
    // The text names the method for the exception thrown when the icon id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_wechat, "method 'onViewClicked'");
    viewWechat = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one quick tap starts one
    // share instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so that onViewClicked can pick the platform from its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_wechat_circle, "method 'onViewClicked'");
    viewWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_sina, "method 'onViewClicked'");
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
    SoccerCardActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    target.cvSoccerCardActivityAvatar = null;
    target.tvSoccerCardActivityNickname = null;
    target.tvSoccerCardActivityCity = null;
    target.tvSoccerCardActivityAge = null;
    target.tvSoccerCardActivityFoot = null;
    target.tvSoccerCardActivityLocation = null;
    target.tvSoccerCardActivityTeam = null;
    target.tvSoccerCardActivityTotalGrade = null;
    target.tvSoccerCardActivitySht = null;
    target.tvSoccerCardActivityDef = null;
    target.tvSoccerCardActivitySpd = null;
    target.tvSoccerCardActivityPas = null;
    target.tvSoccerCardActivityDri = null;
    target.tvSoccerCardActivityPhy = null;
    target.ivSoccerCardActivityImg = null;
    target.rlSoccerCardActivityShow = null;
    target.tvSoccerCardActivityLevel = null;
    target.tvSoccerCardActivityGetDate = null;

    // Removes each listener before dropping the reference, so the icons stop calling into the
    // activity after unbind.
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
