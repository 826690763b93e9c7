/*
 * Looks up the skip label once, stores it in the activity and on this binding, and clears both
 * again in unbind(), which throws if called a second time.
 */
package com.welvizo.magicsoccer.v2.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the skip label of AdvertisementActivity to its field and click handler.
 */
public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  private View viewTvAdvertisementActivityJump;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // Uses the window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_advertisement_activity_jump, "field 'tvAdvertisementActivityJump' and method 'onViewClicked'");
    target.tvAdvertisementActivityJump = Utils.castView(view, R.id.tv_advertisement_activity_jump, "field 'tvAdvertisementActivityJump'", TextView.class);
    viewTvAdvertisementActivityJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped; only this one label is
        // wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdvertisementActivityJump = null;

    // Detaching the listener releases the activity it captured, even if the label is still
    // referenced elsewhere.
    viewTvAdvertisementActivityJump.setOnClickListener(null);
    viewTvAdvertisementActivityJump = null;
  }
}
