/*
 * Binds the two view fields of CommunityItemFragment. The constructor looks up the RecyclerView
 * and the refresh layout by id in the source view and checks their types, and unbind sets both
 * fields back to null.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommunityItemFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private CommunityItemFragment target;

  @UiThread
  public CommunityItemFragment_ViewBinding(CommunityItemFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.rvCommunityItemFragmentShow = Utils.findRequiredViewAsType(source, R.id.rv_community_item_fragment_show, "field 'rvCommunityItemFragmentShow'", RecyclerView.class);
    target.twlCommunityItemFragmentRefresh = Utils.findRequiredViewAsType(source, R.id.twl_community_item_fragment_refresh, "field 'twlCommunityItemFragmentRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityItemFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommunityItemFragmentShow = null;
    target.twlCommunityItemFragmentRefresh = null;
  }
}
