/*
 * Assigns MoreFragment's four profile views from the given root view. Seven clickable views each
 * get a debounced listener that passes the tapped view to onViewClicked. Each click view is kept
 * in a field so unbind can detach its listener; unbind then drops all references and throws if
 * called again.
 */
package com.welvizo.magicsoccer.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

/**
 * Binds MoreFragment's profile header and routes its six rows and the logout button to its
 * onViewClicked.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on it.
   */
  private MoreFragment target;

  /**
   * One field per clickable view, assigned in constructor order and cleared in the same order by
   * unbind.
   */
  private View viewEditInfo;
  private View viewDevice;
  private View viewWifi;
  private View viewSet;
  private View viewHelp;
  private View viewReport;
  private View viewExit;

  /**
   * The fragment's root view must be supplied, since no constructor takes only the target.
   */
  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    target.ivMoreFragmentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_more_fragment_avatar, "field 'ivMoreFragmentAvatar'", CircleImageView.class);
    target.tvMoreFragmentNickname = Utils.findRequiredViewAsType(source, R.id.tv_more_fragment_nickname, "field 'tvMoreFragmentNickname'", TextView.class);
    target.tvMoreFragmentFoot = Utils.findRequiredViewAsType(source, R.id.tv_more_fragment_foot, "field 'tvMoreFragmentFoot'", TextView.class);
    target.tvMoreFragmentLocation = Utils.findRequiredViewAsType(source, R.id.tv_more_fragment_location, "field 'tvMoreFragmentLocation'", TextView.class);
    viewEditInfo = bindClick(target, source, R.id.rl_more_fragment_edit_info);
    viewDevice = bindClick(target, source, R.id.rl_more_fragment_device);
    viewWifi = bindClick(target, source, R.id.rl_more_fragment_wifi);
    viewSet = bindClick(target, source, R.id.rl_more_fragment_set);
    viewHelp = bindClick(target, source, R.id.rl_more_fragment_help);
    viewReport = bindClick(target, source, R.id.rl_more_fragment_report);
    viewExit = bindClick(target, source, R.id.bt_more_fragment_exit);
  }

  /**
   * Finds a required view by id and fails with an error naming onViewClicked if it is missing. It
   * installs a listener that forwards the clicked view, so the fragment tells the seven views
   * apart by id.
   */
  private static View bindClick(final MoreFragment target, View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreFragmentAvatar = null;
    target.tvMoreFragmentNickname = null;
    target.tvMoreFragmentFoot = null;
    target.tvMoreFragmentLocation = null;

    // Each listener is removed before its field is nulled; otherwise the views would keep the
    // fragment reachable through the anonymous listeners that capture it.
    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
    viewDevice.setOnClickListener(null);
    viewDevice = null;
    viewWifi.setOnClickListener(null);
    viewWifi = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
