/*
 * Each tab title view is looked up twice, once as a click source kept in this binding and once as
 * an element of the fragment's titles array, so the same three views are referenced from both
 * places. No constructor here finds a root on its own: the fragment must pass the view it
 * inflated, and every id must exist under it. unbind releases both halves and throws on a second
 * call.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

/**
 * Binds CommunityFragment's header, pager and three tab titles, and routes the titles and the
 * help and add icons to its onViewClicked.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private CommunityFragment target;

  /**
   * These keep each clickable view so unbind can remove its listener; the fragment sees the tab
   * views only through titles, and the help and add icons not at all.
   */
  private View viewMy;
  private View viewFriends;
  private View viewCommunity;
  private View viewHelp;
  private View viewAdd;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // All five listeners pass the clicked view to the same handler, so it must switch on the
    // view's id to tell a tab from the help or add icon.
    view = Utils.findRequiredView(source, R.id.tv_community_fragment_my, "method 'onViewClicked'");
    viewMy = view;
    // DebouncingOnClickListener's enabled flag is shared by all its instances, so a tab tap and an
    // icon tap that arrive before the main thread runs the re-enable post count as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_fragment_friends, "method 'onViewClicked'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_fragment_community, "method 'onViewClicked'");
    viewCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups throw if a view of another class sits under the id, so these fields are never
    // left null or mistyped.
    target.vpCommunityFragmentShow = Utils.findRequiredViewAsType(source, R.id.vp_community_fragment_show, "field 'vpCommunityFragmentShow'", ViewPager.class);
    target.civCommunityFragmentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_community_fragment_avatar, "field 'civCommunityFragmentAvatar'", CircleImageView.class);
    target.tvCommunityFragmentCredit = Utils.findRequiredViewAsType(source, R.id.tv_community_fragment_credit, "field 'tvCommunityFragmentCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_community_fragment_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add icon shares the tabs' handler too; whatever it opens is decided inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_community_fragment_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titles follows the pager order: my matches, friends, community.
    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_community_fragment_my, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_community_fragment_friends, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_community_fragment_community, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind finds null and throws instead of failing on the nulled
    // view fields.
    this.target = null;

    target.vpCommunityFragmentShow = null;
    target.civCommunityFragmentAvatar = null;
    target.tvCommunityFragmentCredit = null;
    // Dropping the array leaves the three tab views reachable from this binding only through their
    // listener fields until those are cleared below.
    target.titles = null;

    // Each listener holds the fragment through the captured target, so removing it lets the
    // fragment be released even if the views outlive this binding.
    viewMy.setOnClickListener(null);
    viewMy = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewCommunity.setOnClickListener(null);
    viewCommunity = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
