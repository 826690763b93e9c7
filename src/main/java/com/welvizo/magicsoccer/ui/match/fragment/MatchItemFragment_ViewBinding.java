/*
 * Binds the match list fragment's recycler view, refresh layout and empty-state container from its
 * inflated layout, throwing at bind time if any id is missing or has another widget type. unbind
 * sets those three fields back to null.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MatchItemFragment_ViewBinding implements Unbinder {
  private MatchItemFragment target;

  @UiThread
  public MatchItemFragment_ViewBinding(MatchItemFragment target, View source) {
    this.target = target;

    target.rvMatchItemFragmentShow = Utils.findRequiredViewAsType(source, R.id.rv_match_item_fragment_show, "field 'rvMatchItemFragmentShow'", RecyclerView.class);
    target.twlMatchItemFragmentRefresh = Utils.findRequiredViewAsType(source, R.id.twl_match_item_fragment_refresh, "field 'twlMatchItemFragmentRefresh'", TwinklingRefreshLayout.class);
    target.llMatchItemFragmentNoMatch = Utils.findRequiredViewAsType(source, R.id.ll_match_item_fragment_no_match, "field 'llMatchItemFragmentNoMatch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchItemFragment target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMatchItemFragmentShow = null;
    target.twlMatchItemFragmentRefresh = null;
    target.llMatchItemFragmentNoMatch = null;
  }
}
