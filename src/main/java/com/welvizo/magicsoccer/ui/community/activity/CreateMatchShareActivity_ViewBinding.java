/*
 * Binds the single invite button into CreateMatchShareActivity's field and sends its clicks to the
 * activity's no-argument onViewClicked. unbind clears both and throws if called a second time.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the invite button of CreateMatchShareActivity to its click handler.
 */
public class CreateMatchShareActivity_ViewBinding implements Unbinder {
  private CreateMatchShareActivity target;

  private View viewInvite;

  @UiThread
  public CreateMatchShareActivity_ViewBinding(CreateMatchShareActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMatchShareActivity_ViewBinding(final CreateMatchShareActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the description names both in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_create_match_share_activity_invite, "field 'btCreateMatchShareActivityInvite' and method 'onViewClicked'");
    // castView throws if the view under this id is not a Button, so the field is never left with a
    // wrong type.
    target.btCreateMatchShareActivityInvite = Utils.castView(view, R.id.bt_create_match_share_activity_invite, "field 'btCreateMatchShareActivityInvite'", Button.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because this listener serves only the one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMatchShareActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here instead of failing
    // on the nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCreateMatchShareActivityInvite = null;

    // Removing the listener releases the activity captured by the anonymous listener class.
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
