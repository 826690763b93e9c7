/*
 * Binds ChooseTeamActivity's two RecyclerViews and its team label to their fields by view id, and
 * clears those fields again on unbind.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class ChooseTeamActivity_ViewBinding implements Unbinder {
  private ChooseTeamActivity target;

  @UiThread
  public ChooseTeamActivity_ViewBinding(ChooseTeamActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTeamActivity_ViewBinding(ChooseTeamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // names the field in its message.
    target.rvChooseTeamActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_choose_team_activity_title, "field 'rvChooseTeamActivityTitle'", RecyclerView.class);
    target.rvChooseTeamActivityData = Utils.findRequiredViewAsType(source, R.id.rv_choose_team_activity_data, "field 'rvChooseTeamActivityData'", RecyclerView.class);
    target.tvChooseTeamActivityTeam = Utils.findRequiredViewAsType(source, R.id.tv_choose_team_activity_team, "field 'tvChooseTeamActivityTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTeamActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChooseTeamActivityTitle = null;
    target.rvChooseTeamActivityData = null;
    target.tvChooseTeamActivityTeam = null;
  }
}
