/*
 * Binds MyCourtDetailActivity's map, name label and delete button, and routes clicks on the button
 * to its onViewClicked. The button view is also kept in viewDelete so that unbind can detach the
 * listener. unbind clears every bound field and may run only once.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welvizo.magicsoccer.R;

public class MyCourtDetailActivity_ViewBinding implements Unbinder {
  private MyCourtDetailActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewDelete;

  @UiThread
  public MyCourtDetailActivity_ViewBinding(MyCourtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourtDetailActivity_ViewBinding(final MyCourtDetailActivity target, View source) {
    this.target = target;

    target.mvMyCourtDetailActivityMap = Utils.findRequiredViewAsType(source, R.id.mv_my_court_detail_activity_map, "field 'mvMyCourtDetailActivityMap'", MapView.class);
    target.tvMyCourtDetailActivityName = Utils.findRequiredViewAsType(source, R.id.tv_my_court_detail_activity_name, "field 'tvMyCourtDetailActivityName'", TextView.class);
    View view;
    // The description names both the field and the click method, so an error for a missing button
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.bt_my_court_detail_activity_delete, "field 'btMyCourtDetailActivityDelete' and method 'onViewClicked'");
    target.btMyCourtDetailActivityDelete = Utils.castView(view, R.id.bt_my_court_detail_activity_delete, "field 'btMyCourtDetailActivityDelete'", Button.class);
    viewDelete = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling onViewClicked.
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
    MyCourtDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvMyCourtDetailActivityMap = null;
    target.tvMyCourtDetailActivityName = null;
    target.btMyCourtDetailActivityDelete = null;

    // Removing the listener stops the button from calling back into the released activity.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
