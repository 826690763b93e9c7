/*
 * Sets AddFriendActivity's rvAddFriendActivityShow field and routes clicks on the address-book row
 * and the nearby row to onViewClicked. The clicked view is passed along, so the activity can
 * branch on its id. unbind clears the field and both listeners, and a second unbind throws.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View viewAddressBook;

  private View viewNear;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // The decor view is the search root, so this constructor must run after the activity's content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddFriendActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_add_friend_activity_show, "field 'rvAddFriendActivityShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_friend_activity_address_book, "method 'onViewClicked'");
    viewAddressBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, which is how one onViewClicked method tells the two rows apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_friend_activity_near, "method 'onViewClicked'");
    viewNear = view;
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
    AddFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the views are cleared, so a repeated unbind stops at the check
    // above.
    this.target = null;

    target.rvAddFriendActivityShow = null;

    // Clearing both listeners drops the references the anonymous listeners hold to the activity.
    viewAddressBook.setOnClickListener(null);
    viewAddressBook = null;
    viewNear.setOnClickListener(null);
    viewNear = null;
  }
}
