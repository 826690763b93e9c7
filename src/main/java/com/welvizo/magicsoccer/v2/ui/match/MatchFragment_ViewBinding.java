/*
 * ButterKnife binding for the match list fragment. The constructor finds the three header
 * TextViews, the RecyclerView and the refresh layout in the given view tree, stores them on the
 * fragment, and routes each header click to onViewClicked. The three clickable views are kept here
 * so unbind() can detach their listeners after clearing the fragment's fields.
 */
package com.welvizo.magicsoccer.v2.ui.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MatchFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private MatchFragment target;

  /**
   * Holds the order-soccer header view so unbind can remove its click listener.
   */
  private View view2131755874;

  /**
   * Holds the ranking-list header view so unbind can remove its click listener.
   */
  private View view2131755875;

  /**
   * Holds the vs header view so unbind can remove its click listener.
   */
  private View view2131755876;

  /**
   * Each clickable view is looked up once, cast to TextView, and given a
   * DebouncingOnClickListener. That listener collapses rapid repeated taps into one call to
   * onViewClicked with the tapped view, whose id the fragment switches on.
   */
  @UiThread
  public MatchFragment_ViewBinding(final MatchFragment target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id. The text describes the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_match_fragment_order_soccer, "field 'tvMatchFragmentOrderSoccer' and method 'onViewClicked'");
    target.tvMatchFragmentOrderSoccer = Utils.castView(view, R.id.tv_match_fragment_order_soccer, "field 'tvMatchFragmentOrderSoccer'", TextView.class);
    view2131755874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match_fragment_ranking_list, "field 'tvMatchFragmentRankingList' and method 'onViewClicked'");
    target.tvMatchFragmentRankingList = Utils.castView(view, R.id.tv_match_fragment_ranking_list, "field 'tvMatchFragmentRankingList'", TextView.class);
    view2131755875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match_fragment_vs, "field 'tvMatchFragmentVs' and method 'onViewClicked'");
    target.tvMatchFragmentVs = Utils.castView(view, R.id.tv_match_fragment_vs, "field 'tvMatchFragmentVs'", TextView.class);
    view2131755876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handling, so they are only looked up and type-checked.
    target.rvMatchFragmentShow = Utils.findRequiredViewAsType(source, R.id.rv_match_fragment_show, "field 'rvMatchFragmentShow'", RecyclerView.class);
    target.twlMatchFragmentRefresh = Utils.findRequiredViewAsType(source, R.id.twl_match_fragment_refresh, "field 'twlMatchFragmentRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFragment target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchFragmentOrderSoccer = null;
    target.tvMatchFragmentRankingList = null;
    target.tvMatchFragmentVs = null;
    target.rvMatchFragmentShow = null;
    target.twlMatchFragmentRefresh = null;

    // Removing the listeners stops the views from holding the fragment through the forwarding
    // callbacks.
    view2131755874.setOnClickListener(null);
    view2131755874 = null;
    view2131755875.setOnClickListener(null);
    view2131755875 = null;
    view2131755876.setOnClickListener(null);
    view2131755876 = null;
  }
}
