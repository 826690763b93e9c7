/*
 * Attaches EditInfoActivity's ten display and input fields to views found by id. It installs one
 * debounced listener per clickable view, and each calls onViewClicked with the tapped view.
 * Display views and clickable rows use separate ids, so no view is both stored in the activity and
 * given a click handler. The clickable views are kept in this object's own fields so unbind can
 * reach them. unbind clears the activity fields, detaches every listener and may run only once.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.welvizo.magicsoccer.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the profile fields of EditInfoActivity and its ten clickable rows (the numeric ids of its @OnClick, pinned in values/public.xml).
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null at the start of unbind, so a second call throws.
   */
  private EditInfoActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners; none is assigned to
   * the activity.
   */
  private View viewRlEditInfoActivityAvatar;

  private View viewRlEditInfoActivityNickname;

  private View viewRlEditInfoActivitySex;

  private View viewRlEditInfoActivityBirthday;

  private View viewRlEditInfoActivityHeight;

  private View viewRlEditInfoActivityWeight;

  private View viewRvEditInfoActivityLocation;

  private View viewRlEditInfoActivityChooseFoot;

  private View viewTvEditInfoActivityOk;

  private View viewRlEditInfoActivityChooseTeam;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own field.
    View view;
    // Each lookup throws when the id is missing or the view has another class; the quoted text
    // identifies the field in that message.
    target.civEditInfoActivityAvatar = Utils.findRequiredViewAsType(source, R.id.civ_edit_info_activity_avatar, "field 'civEditInfoActivityAvatar'", CircleImageView.class);
    // Nickname and description are EditText inputs; the remaining fields are one CircleImageView
    // and eight TextViews.
    target.etEditInfoActivityNickname = Utils.findRequiredViewAsType(source, R.id.et_edit_info_activity_nickname, "field 'etEditInfoActivityNickname'", EditText.class);
    target.tvEditInfoActivityBirthday = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_activity_birthday, "field 'tvEditInfoActivityBirthday'", TextView.class);
    target.tvEditInfoActivitySex = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_activity_sex, "field 'tvEditInfoActivitySex'", TextView.class);
    target.tvEditInfoActivityChooseFoot = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_activity_choose_foot, "field 'tvEditInfoActivityChooseFoot'", TextView.class);
    target.tvEditInfoActivityHeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_activity_height, "field 'tvEditInfoActivityHeight'", TextView.class);
    target.tvEditInfoActivityWeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_activity_weight, "field 'tvEditInfoActivityWeight'", TextView.class);
    target.tvEditInfoActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_activity_location, "field 'tvEditInfoActivityLocation'", TextView.class);
    target.tvEditInfoActivityChooseTeam = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_activity_choose_team, "field 'tvEditInfoActivityChooseTeam'", TextView.class);
    target.etEditInfoActivityDescription = Utils.findRequiredViewAsType(source, R.id.et_edit_info_activity_description, "field 'etEditInfoActivityDescription'", EditText.class);
    // Clickable rows are found as plain Views, since only the click handler needs them, not a
    // typed field.
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_avatar, "method 'onViewClicked'");
    viewRlEditInfoActivityAvatar = view;
    // Every row gets its own listener instance, but all of them call the same onViewClicked with
    // the tapped view, so that method must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_nickname, "method 'onViewClicked'");
    viewRlEditInfoActivityNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_sex, "method 'onViewClicked'");
    viewRlEditInfoActivitySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_birthday, "method 'onViewClicked'");
    viewRlEditInfoActivityBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_height, "method 'onViewClicked'");
    viewRlEditInfoActivityHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_weight, "method 'onViewClicked'");
    viewRlEditInfoActivityWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location row's id uses the rv_ prefix, unlike the rl_ rows; renaming it in the layout
    // requires the same change here.
    view = Utils.findRequiredView(source, R.id.rv_edit_info_activity_location, "method 'onViewClicked'");
    viewRvEditInfoActivityLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_choose_foot, "method 'onViewClicked'");
    viewRlEditInfoActivityChooseFoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm text is bound like the rows, so confirming goes through the same onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_edit_info_activity_ok, "method 'onViewClicked'");
    viewTvEditInfoActivityOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, though order has no effect on behaviour, because each view gets an independent
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_edit_info_activity_choose_team, "method 'onViewClicked'");
    viewRlEditInfoActivityChooseTeam = view;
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
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled through the local copy of target taken before this.target was
    // cleared.
    target.civEditInfoActivityAvatar = null;
    target.etEditInfoActivityNickname = null;
    target.tvEditInfoActivityBirthday = null;
    target.tvEditInfoActivitySex = null;
    target.tvEditInfoActivityChooseFoot = null;
    target.tvEditInfoActivityHeight = null;
    target.tvEditInfoActivityWeight = null;
    target.tvEditInfoActivityLocation = null;
    target.tvEditInfoActivityChooseTeam = null;
    target.etEditInfoActivityDescription = null;

    // Removing each listener drops the anonymous class that captures the activity, and then the
    // stored view reference is released.
    viewRlEditInfoActivityAvatar.setOnClickListener(null);
    viewRlEditInfoActivityAvatar = null;
    viewRlEditInfoActivityNickname.setOnClickListener(null);
    viewRlEditInfoActivityNickname = null;
    viewRlEditInfoActivitySex.setOnClickListener(null);
    viewRlEditInfoActivitySex = null;
    viewRlEditInfoActivityBirthday.setOnClickListener(null);
    viewRlEditInfoActivityBirthday = null;
    viewRlEditInfoActivityHeight.setOnClickListener(null);
    viewRlEditInfoActivityHeight = null;
    viewRlEditInfoActivityWeight.setOnClickListener(null);
    viewRlEditInfoActivityWeight = null;
    viewRvEditInfoActivityLocation.setOnClickListener(null);
    viewRvEditInfoActivityLocation = null;
    viewRlEditInfoActivityChooseFoot.setOnClickListener(null);
    viewRlEditInfoActivityChooseFoot = null;
    viewTvEditInfoActivityOk.setOnClickListener(null);
    viewTvEditInfoActivityOk = null;
    viewRlEditInfoActivityChooseTeam.setOnClickListener(null);
    viewRlEditInfoActivityChooseTeam = null;
  }
}
