/*
 * Wires MainActivity's pager and bottom tab labels when the binding is created, and undoes this in
 * unbind. Each of the five labels gets a debounced listener that passes the clicked view on. Each
 * label is also kept in a field here so that unbind can remove its listener. tv_titles is filled
 * from the same layout with three of those labels.
 */
package com.welvizo.magicsoccer.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the tab labels and pager of MainActivity; the five tab labels (numeric ids of its @OnClick, pinned in values/public.xml) go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind, and unbind uses its null state to detect a
   * second call.
   */
  private MainActivity target;

  private View viewTvMainActivityHome;

  private View viewTvMainActivityMatch;

  private View viewTvMainActivityDiscover;

  private View viewTvMainActivityExercise;

  private View viewTvMainActivityMe;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, starting from its decor view, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type.
    target.vpMainActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_main_activity_show, "field 'vpMainActivityShow'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_main_activity_home, "method 'onViewClicked'");
    viewTvMainActivityHome = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has handled the current one, so a double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_activity_match, "method 'onViewClicked'");
    viewTvMainActivityMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_activity_discover, "method 'onViewClicked'");
    viewTvMainActivityDiscover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_activity_exercise, "method 'onViewClicked'");
    viewTvMainActivityExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_activity_me, "method 'onViewClicked'");
    viewTvMainActivityMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_titles gets only the home, match and me labels, in that order, so index 2 is the me label
    // and not discover.
    target.tv_titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_main_activity_home, "field 'tv_titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_main_activity_match, "field 'tv_titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_main_activity_me, "field 'tv_titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target was copied to a local first, so its fields can still be cleared after this field
    // is nulled.
    this.target = null;

    target.vpMainActivityShow = null;
    target.tv_titles = null;

    // Removing the listeners drops their captured reference to the activity, so views that outlive
    // it do not keep it reachable.
    viewTvMainActivityHome.setOnClickListener(null);
    viewTvMainActivityHome = null;
    viewTvMainActivityMatch.setOnClickListener(null);
    viewTvMainActivityMatch = null;
    viewTvMainActivityDiscover.setOnClickListener(null);
    viewTvMainActivityDiscover = null;
    viewTvMainActivityExercise.setOnClickListener(null);
    viewTvMainActivityExercise = null;
    viewTvMainActivityMe.setOnClickListener(null);
    viewTvMainActivityMe = null;
  }
}
