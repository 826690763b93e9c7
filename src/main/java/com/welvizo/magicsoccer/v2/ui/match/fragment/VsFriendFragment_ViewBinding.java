/*
 * Sets the fragment's list and refresh-layout fields from its layout when ButterKnife binds the
 * fragment, and nulls both on unbind. Each lookup must find a view of the declared type, or
 * binding fails.
 */
package com.welvizo.magicsoccer.v2.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VsFriendFragment_ViewBinding implements Unbinder {
  private VsFriendFragment target;

  @UiThread
  public VsFriendFragment_ViewBinding(VsFriendFragment target, View source) {
    this.target = target;

    target.rvVsListActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_vs_list_activity_show, "field 'rvVsListActivityShow'", RecyclerView.class);
    // Throws if the layout lacks this id or the view is not a TwinklingRefreshLayout.
    target.twlVsListActivityRefresh = Utils.findRequiredViewAsType(source, R.id.twl_vs_list_activity_refresh, "field 'twlVsListActivityRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VsFriendFragment target = this.target;
    // Unbinding a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVsListActivityShow = null;
    target.twlVsListActivityRefresh = null;
  }
}
