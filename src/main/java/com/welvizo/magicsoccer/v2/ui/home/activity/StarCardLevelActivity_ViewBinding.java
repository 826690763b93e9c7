/*
 * Finds the RecyclerView with the star-level id and stores it in StarCardLevelActivity's field.
 * unbind nulls that field, and a second unbind throws IllegalStateException.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class StarCardLevelActivity_ViewBinding implements Unbinder {
  private StarCardLevelActivity target;

  @UiThread
  public StarCardLevelActivity_ViewBinding(StarCardLevelActivity target) {
    // The decor view is the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarCardLevelActivity_ViewBinding(StarCardLevelActivity target, View source) {
    this.target = target;

    target.rvStarCardLevelActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_star_card_level_activity_show, "field 'rvStarCardLevelActivityShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarCardLevelActivity target = this.target;
    // target is nulled here, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStarCardLevelActivityShow = null;
  }
}
