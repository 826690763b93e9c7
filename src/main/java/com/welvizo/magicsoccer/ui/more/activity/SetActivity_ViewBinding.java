/*
 * Connects the set-Wi-Fi and exit rows of SetActivity to onViewClicked, passing the clicked view,
 * and removes both listeners in unbind. It stores no views on the activity.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the Wi-Fi and log-out rows of SetActivity to onViewClicked.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewRlSetActivitySetWifi;

  private View viewRlSetActivityExit;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the window's decor view, so the content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_set_activity_set_wifi, "method 'onViewClicked'");
    viewRlSetActivitySetWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view is reused for the second row, and the first row is kept in its own field so unbind can
    // still reach it.
    view = Utils.findRequiredView(source, R.id.rl_set_activity_exit, "method 'onViewClicked'");
    viewRlSetActivityExit = view;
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
    SetActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewRlSetActivitySetWifi.setOnClickListener(null);
    viewRlSetActivitySetWifi = null;
    viewRlSetActivityExit.setOnClickListener(null);
    viewRlSetActivityExit = null;
  }
}
