/*
 * Finds the nickname EditText and the img_routine_left view in the activity's layout. It stores
 * the EditText on the activity and routes clicks on the view to onViewClicked, and unbind undoes
 * both.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the nickname field of EditNicknameActivity and its confirm button.
 */
public class EditNicknameActivity_ViewBinding implements Unbinder {
  private EditNicknameActivity target;

  private View viewImgRoutineLeft;

  @UiThread
  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.etEditNicknameActivityNickname = Utils.findRequiredViewAsType(source, R.id.et_edit_nickname_activity_nickname, "field 'etEditNicknameActivityNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_routine_left, "method 'onViewClicked'");
    viewImgRoutineLeft = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNicknameActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditNicknameActivityNickname = null;

    viewImgRoutineLeft.setOnClickListener(null);
    viewImgRoutineLeft = null;
  }
}
