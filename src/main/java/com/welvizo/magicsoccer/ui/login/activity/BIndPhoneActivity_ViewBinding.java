/*
 * Looks up the bind-phone screen's two edit fields, its code button and its login view. It stores
 * the fields and the button on the activity and sends clicks on the two clickable views to the
 * activity's onViewClicked. The View references kept here exist so unbind can remove those click
 * listeners. unbind nulls the activity fields first, then detaches and drops the views, and it may
 * run only once per instance.
 */
package com.welvizo.magicsoccer.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the phone and code fields of BIndPhoneActivity and its get-code and login buttons.
 */
public class BIndPhoneActivity_ViewBinding implements Unbinder {
  private BIndPhoneActivity target;

  /**
   * Kept only for unbind, which needs the same view to clear its listener.
   */
  private View viewBtBindPhoneActivityGetCode;

  private View viewLlBindPhoneActivityLogin;

  @UiThread
  public BIndPhoneActivity_ViewBinding(BIndPhoneActivity target) {
    // Using the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BIndPhoneActivity_ViewBinding(final BIndPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPhoneActivityPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_activity_phone, "field 'etBindPhoneActivityPhone'", EditText.class);
    target.etBindPhoneActivityCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_activity_code, "field 'etBindPhoneActivityCode'", EditText.class);
    // The view is found untyped first so that one reference can be cast into the field, kept here
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_bind_phone_activity_getCode, "field 'btBindPhoneActivityGetCode' and method 'onViewClicked'");
    target.btBindPhoneActivityGetCode = Utils.castView(view, R.id.bt_bind_phone_activity_getCode, "field 'btBindPhoneActivityGetCode'", Button.class);
    viewBtBindPhoneActivityGetCode = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login view gets no activity field. Its listener passes the clicked view, which is all
    // onViewClicked receives to tell the two apart.
    view = Utils.findRequiredView(source, R.id.ll_bind_phone_activity_login, "method 'onViewClicked'");
    viewLlBindPhoneActivityLogin = view;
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
    BIndPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second call into the exception above rather than a repeat.
    this.target = null;

    target.etBindPhoneActivityPhone = null;
    target.btBindPhoneActivityGetCode = null;
    target.etBindPhoneActivityCode = null;

    // Removing the listeners stops a later click from reaching the activity after unbinding.
    viewBtBindPhoneActivityGetCode.setOnClickListener(null);
    viewBtBindPhoneActivityGetCode = null;
    viewLlBindPhoneActivityLogin.setOnClickListener(null);
    viewLlBindPhoneActivityLogin = null;
  }
}
