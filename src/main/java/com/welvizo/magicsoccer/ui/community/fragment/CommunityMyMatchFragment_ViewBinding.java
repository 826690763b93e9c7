/*
 * Looks up the fragment's unread text and calendar in the given view and writes them into its
 * fields. unbind sets them back to null, so the fragment no longer holds the views.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds CommunityMyMatchFragment's unread-count text and calendar.
 */
public class CommunityMyMatchFragment_ViewBinding implements Unbinder {
  private CommunityMyMatchFragment target;

  @UiThread
  public CommunityMyMatchFragment_ViewBinding(CommunityMyMatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given type, and names the field in its message.
    target.tvCommunityMyMatchFragmentUnread = Utils.findRequiredViewAsType(source, R.id.tv_community_my_match_fragment_unread, "field 'tvCommunityMyMatchFragmentUnread'", TextView.class);
    target.cvCommunityMyMatchFragmentCalendar = Utils.findRequiredViewAsType(source, R.id.cv_community_my_match_fragment_calendar, "field 'cvCommunityMyMatchFragmentCalendar'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMyMatchFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunityMyMatchFragmentUnread = null;
    target.cvCommunityMyMatchFragmentCalendar = null;
  }
}
