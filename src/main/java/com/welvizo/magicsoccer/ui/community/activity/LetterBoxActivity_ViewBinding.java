/*
 * Binds LetterBoxActivity's seven annotated view fields from a layout root and nulls them in
 * unbind. The one-argument constructor uses the activity's window decor view as that root, and the
 * two-argument form accepts any view that contains the ids. Every lookup goes through
 * findRequiredViewAsType, which fails when an id is absent or its view is not of the expected
 * class, and names the field in its message. unbind copies the target to a local, throws
 * IllegalStateException if it was already cleared, and drops its own reference before nulling each
 * field.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class LetterBoxActivity_ViewBinding implements Unbinder {
  private LetterBoxActivity target;

  @UiThread
  public LetterBoxActivity_ViewBinding(LetterBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterBoxActivity_ViewBinding(LetterBoxActivity target, View source) {
    this.target = target;

    target.tvLetterBoxFollowText = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_follow_text, "field 'tvLetterBoxFollowText'", TextView.class);
    target.tvLetterBoxFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_follow_num, "field 'tvLetterBoxFollowNum'", TextView.class);
    target.tvLetterBoxInviteText = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_invite_text, "field 'tvLetterBoxInviteText'", TextView.class);
    target.tvLetterBoxInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_invite_num, "field 'tvLetterBoxInviteNum'", TextView.class);
    target.tvLetterBoxSystemText = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_system_text, "field 'tvLetterBoxSystemText'", TextView.class);
    target.tvLetterBoxSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_box_system_num, "field 'tvLetterBoxSystemNum'", TextView.class);
    target.rvLetterBoxActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_letter_box_activity_show, "field 'rvLetterBoxActivityShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterBoxActivity target = this.target;
    // A second unbind call finds target null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetterBoxFollowText = null;
    target.tvLetterBoxFollowNum = null;
    target.tvLetterBoxInviteText = null;
    target.tvLetterBoxInviteNum = null;
    target.tvLetterBoxSystemText = null;
    target.tvLetterBoxSystemNum = null;
    target.rvLetterBoxActivityShow = null;
  }
}
