/*
 * Binds FriendGlobalActivity's annotated fields to views found by id under a root view and routes
 * taps on the two tab titles to its onViewClicked. The constructor assigns every field, attaches a
 * debouncing click listener to each title view and keeps both views so unbind can remove those
 * listeners. unbind may run only once: it clears the fields and listeners and throws on a second
 * call.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

public class FriendGlobalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FriendGlobalActivity target;

  /**
   * Kept only so unbind can detach this title's click listener; viewAchievement does the same for
   * the other title.
   */
  private View viewCapacity;

  private View viewAchievement;

  @UiThread
  public FriendGlobalActivity_ViewBinding(FriendGlobalActivity target) {
    // Searches from the window's decor view, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendGlobalActivity_ViewBinding(final FriendGlobalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or has the wrong type.
    target.civFriendGlobalAvatar = Utils.findRequiredViewAsType(source, R.id.civ_friend_global_avatar, "field 'civFriendGlobalAvatar'", CircleImageView.class);
    target.tvFriendGlobalNicknameAge = Utils.findRequiredViewAsType(source, R.id.tv_friend_global_nickname_age, "field 'tvFriendGlobalNicknameAge'", TextView.class);
    target.tvFriendGlobalFoot = Utils.findRequiredViewAsType(source, R.id.tv_friend_global_foot, "field 'tvFriendGlobalFoot'", TextView.class);
    target.tvFriendGlobalLocation = Utils.findRequiredViewAsType(source, R.id.tv_friend_global_location, "field 'tvFriendGlobalLocation'", TextView.class);
    target.llFriendGlobalFoot = Utils.findRequiredViewAsType(source, R.id.ll_friend_global_foot, "field 'llFriendGlobalFoot'", LinearLayout.class);
    target.vpFriendGlobalShow = Utils.findRequiredViewAsType(source, R.id.vp_friend_global_show, "field 'vpFriendGlobalShow'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_friend_global_capacity, "method 'onViewClicked'");
    viewCapacity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_global_achievement, "method 'onViewClicked'");
    viewAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the two titles again and stores them in the order ability, achievement, which
    // setTitles relies on.
    target.titles = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_friend_global_capacity, "field 'titles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_friend_global_achievement, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendGlobalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civFriendGlobalAvatar = null;
    target.tvFriendGlobalNicknameAge = null;
    target.tvFriendGlobalFoot = null;
    target.tvFriendGlobalLocation = null;
    target.llFriendGlobalFoot = null;
    target.vpFriendGlobalShow = null;
    target.titles = null;

    // Removes the listeners so the title views no longer call into the activity.
    viewCapacity.setOnClickListener(null);
    viewCapacity = null;
    viewAchievement.setOnClickListener(null);
    viewAchievement = null;
  }
}
