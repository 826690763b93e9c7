/*
 * Wires FriendDetailActivity's twenty annotated view fields to views in its layout. The
 * constructor finds each view by id, checks its class and assigns it to the matching activity
 * field. unbind sets those same fields back to null. No click listeners are attached, so unbind
 * only has fields to clear. The object holds the activity until unbind, which may run once; a
 * second call throws.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

import rorbin.q.radarview.RadarView;

public class FriendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private FriendDetailActivity target;

  @UiThread
  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDetailActivity_ViewBinding(FriendDetailActivity target, View source) {
    this.target = target;

    // Each call throws, citing the quoted field name, when the id is absent or the view has
    // another class. The avatar is cast as CircleImageView and the radar as RadarView, so the
    // layout must use those classes for these two ids.
    target.cvFriendDetailActivityAvatar = Utils.findRequiredViewAsType(source, R.id.cv_friend_detail_activity_avatar, "field 'cvFriendDetailActivityAvatar'", CircleImageView.class);
    target.tvFriendDetailActivityNickname = Utils.findRequiredViewAsType(source, R.id.tv_friend_detail_activity_nickname, "field 'tvFriendDetailActivityNickname'", TextView.class);
    target.tvFriendDetailActivityAge = Utils.findRequiredViewAsType(source, R.id.tv_friend_detail_activity_age, "field 'tvFriendDetailActivityAge'", TextView.class);
    target.tvFriendDetailActivitySign = Utils.findRequiredViewAsType(source, R.id.tv_friend_detail_activity_sign, "field 'tvFriendDetailActivitySign'", TextView.class);
    target.tvFriendDetailActivityFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_friend_detail_activity_friend_num, "field 'tvFriendDetailActivityFriendNum'", TextView.class);
    target.tvFriendDetailActivityCredit = Utils.findRequiredViewAsType(source, R.id.tv_friend_detail_activity_credit, "field 'tvFriendDetailActivityCredit'", TextView.class);
    target.tvCapacityValueActivityTotalSoccer = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_total_soccer, "field 'tvCapacityValueActivityTotalSoccer'", TextView.class);
    target.tvCapacityValueActivitySoccerHint = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_soccer_hint, "field 'tvCapacityValueActivitySoccerHint'", TextView.class);
    target.radarCapacityValueActivityRadar = Utils.findRequiredViewAsType(source, R.id.radar_capacity_value_activity_radar, "field 'radarCapacityValueActivityRadar'", RadarView.class);
    target.tvCapacityValueActivityStarCard = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_star_card, "field 'tvCapacityValueActivityStarCard'", TextView.class);
    target.tvCapacityValueActivityEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_evaluate, "field 'tvCapacityValueActivityEvaluate'", TextView.class);
    target.ivCapacityValueActivityDetail = Utils.findRequiredViewAsType(source, R.id.iv_capacity_value_activity_detail, "field 'ivCapacityValueActivityDetail'", ImageView.class);
    target.tvCapacityValueActivityShoot = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_shoot, "field 'tvCapacityValueActivityShoot'", TextView.class);
    target.tvCapacityValueActivityPass = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_pass, "field 'tvCapacityValueActivityPass'", TextView.class);
    target.tvCapacityValueActivityTouch = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_touch, "field 'tvCapacityValueActivityTouch'", TextView.class);
    target.tvCapacityValueActivityMaxBallSpeed = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_max_ball_speed, "field 'tvCapacityValueActivityMaxBallSpeed'", TextView.class);
    target.tvCapacityValueActivityMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_max_speed, "field 'tvCapacityValueActivityMaxSpeed'", TextView.class);
    target.tvCapacityValueActivityDistance = Utils.findRequiredViewAsType(source, R.id.tv_capacity_value_activity_distance, "field 'tvCapacityValueActivityDistance'", TextView.class);
    target.llCapacityValueActivityShow = Utils.findRequiredViewAsType(source, R.id.ll_capacity_value_activity_show, "field 'llCapacityValueActivityShow'", LinearLayout.class);
    target.btCapacityValueFragmentTrend = Utils.findRequiredViewAsType(source, R.id.bt_capacity_value_fragment_trend, "field 'btCapacityValueFragmentTrend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDetailActivity target = this.target;
    // target is nulled just after this check, so calling unbind twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's hold on its views. This list matches the
    // constructor's twenty assignments, so a field added on one side needs the same entry on the
    // other.
    target.cvFriendDetailActivityAvatar = null;
    target.tvFriendDetailActivityNickname = null;
    target.tvFriendDetailActivityAge = null;
    target.tvFriendDetailActivitySign = null;
    target.tvFriendDetailActivityFriendNum = null;
    target.tvFriendDetailActivityCredit = null;
    target.tvCapacityValueActivityTotalSoccer = null;
    target.tvCapacityValueActivitySoccerHint = null;
    target.radarCapacityValueActivityRadar = null;
    target.tvCapacityValueActivityStarCard = null;
    target.tvCapacityValueActivityEvaluate = null;
    target.ivCapacityValueActivityDetail = null;
    target.tvCapacityValueActivityShoot = null;
    target.tvCapacityValueActivityPass = null;
    target.tvCapacityValueActivityTouch = null;
    target.tvCapacityValueActivityMaxBallSpeed = null;
    target.tvCapacityValueActivityMaxSpeed = null;
    target.tvCapacityValueActivityDistance = null;
    target.llCapacityValueActivityShow = null;
    target.btCapacityValueFragmentTrend = null;
  }
}
