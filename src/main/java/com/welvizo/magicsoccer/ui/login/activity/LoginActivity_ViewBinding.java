/*
 * Looks up the login screen's phone and code fields, location text, countdown code button, login
 * button and the weixin, qq and hint views, and assigns five of them to activity fields. All five
 * clickable views get the same kind of debounced listener. Each forwards the clicked view to the
 * activity's onViewClicked, which gets only that view to tell them apart. unbind nulls the fields,
 * then removes each listener and drops the view references held here; it may run only once.
 */
package com.welvizo.magicsoccer.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.welvizo.magicsoccer.widget.CountDownButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the phone, code and buttons of LoginActivity and routes the five clickable views to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One View per click target, held so unbind can remove its listener; three of them have no field
   * on the activity.
   */
  private View viewBtLoginActivityGetCode;

  private View viewBtLoginActivityLogin;

  private View viewIvLoginActivityWeixin;

  private View viewIvLoginActivityQq;

  private View viewTvLoginActivityHint;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view makes every lookup search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginActivityPhone = Utils.findRequiredViewAsType(source, R.id.et_login_activity_phone, "field 'etLoginActivityPhone'", EditText.class);
    target.etLoginActivityCode = Utils.findRequiredViewAsType(source, R.id.et_login_activity_code, "field 'etLoginActivityCode'", EditText.class);
    // tvLoginAyLocation is bound as a field only and gets no listener.
    target.tvLoginAyLocation = Utils.findRequiredViewAsType(source, R.id.tv_login_ay_location, "field 'tvLoginAyLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login_activity_getCode, "field 'btLoginActivityGetCode' and method 'onViewClicked'");
    // Cast to CountDownButton rather than Button, so castView throws if the view under this id is
    // of another type.
    target.btLoginActivityGetCode = Utils.castView(view, R.id.bt_login_activity_getCode, "field 'btLoginActivityGetCode'", CountDownButton.class);
    viewBtLoginActivityGetCode = view;
    // The debouncing flag in ButterKnife's listener is shared by all such listeners. A click on
    // any one of these five views therefore briefly blocks clicks on the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_activity_login, "field 'btLoginActivityLogin' and method 'onViewClicked'");
    target.btLoginActivityLogin = Utils.castView(view, R.id.bt_login_activity_login, "field 'btLoginActivityLogin'", Button.class);
    viewBtLoginActivityLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weixin, qq and hint views are looked up only for their clicks; onViewClicked identifies
    // each one through the view it is passed.
    view = Utils.findRequiredView(source, R.id.iv_login_activity_weixin, "method 'onViewClicked'");
    viewIvLoginActivityWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_activity_qq, "method 'onViewClicked'");
    viewIvLoginActivityQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_activity_hint, "method 'onViewClicked'");
    viewTvLoginActivityHint = view;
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
    LoginActivity target = this.target;
    // Fails on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginActivityPhone = null;
    target.etLoginActivityCode = null;
    target.btLoginActivityGetCode = null;
    target.btLoginActivityLogin = null;
    target.tvLoginAyLocation = null;

    // Listeners are cleared on the views kept here, so the five views stop calling into the
    // activity even if the views outlive this binding.
    viewBtLoginActivityGetCode.setOnClickListener(null);
    viewBtLoginActivityGetCode = null;
    viewBtLoginActivityLogin.setOnClickListener(null);
    viewBtLoginActivityLogin = null;
    viewIvLoginActivityWeixin.setOnClickListener(null);
    viewIvLoginActivityWeixin = null;
    viewIvLoginActivityQq.setOnClickListener(null);
    viewIvLoginActivityQq = null;
    viewTvLoginActivityHint.setOnClickListener(null);
    viewTvLoginActivityHint = null;
  }
}
