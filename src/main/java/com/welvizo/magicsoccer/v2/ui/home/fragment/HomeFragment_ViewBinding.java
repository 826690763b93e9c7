/*
 * Fills HomeFragment's banner, radar, label, device-card and upload-icon fields from the root view
 * passed in. It attaches a debounced listener to five views, and each listener passes the clicked
 * view to onViewClicked. The device card and the upload icon serve both as fields and as click
 * targets. unbind nulls every field it set and detaches all five listeners. No constructor takes
 * the fragment alone, so the caller must supply the inflated root view.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.youth.banner.Banner;
import rorbin.q.radarview.RadarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the banner, radar, device card and labels of HomeFragment and its five clickable views.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which throws once it is null.
   */
  private HomeFragment target;

  private View viewLlHomeFragmentSoccer;

  private View viewLlHomeFragmentMatch;

  private View viewIvHomeFragmentDevice;

  private View viewLlHomeFragmentDevice;

  private View viewIvHomeFragmentUpload;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException with the quoted field description if the id is
    // absent or the view is of another class. A layout change therefore shows up here rather than
    // as a null field later.
    target.bannerHomeFragment = Utils.findRequiredViewAsType(source, R.id.banner_home_fragment, "field 'bannerHomeFragment'", Banner.class);
    target.radarHomeFragment = Utils.findRequiredViewAsType(source, R.id.radar_home_fragment, "field 'radarHomeFragment'", RadarView.class);
    target.tvHomeFragmentTotalSoccerHint = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_total_soccer_hint, "field 'tvHomeFragmentTotalSoccerHint'", TextView.class);
    target.tvHomeFragmentMatchHint = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_match_hint, "field 'tvHomeFragmentMatchHint'", TextView.class);
    target.tvHomeFragmentTotalSoccer = Utils.findRequiredViewAsType(source, R.id.tv_home_fragment_total_soccer, "field 'tvHomeFragmentTotalSoccer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_fragment_soccer, "method 'onViewClicked'");
    viewLlHomeFragmentSoccer = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until the
    // main thread has processed this one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_fragment_match, "method 'onViewClicked'");
    viewLlHomeFragmentMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_fragment_device, "method 'onViewClicked'");
    viewIvHomeFragmentDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One lookup serves both uses. castView checks the LinearLayout type for the field, and the
    // raw view receives the listener. The description names both uses, so an error for a missing
    // id mentions each.
    view = Utils.findRequiredView(source, R.id.ll_home_fragment_device, "field 'llHomeFragmentDevice' and method 'onViewClicked'");
    target.llHomeFragmentDevice = Utils.castView(view, R.id.ll_home_fragment_device, "field 'llHomeFragmentDevice'", LinearLayout.class);
    viewLlHomeFragmentDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the device card: the upload icon is stored as an ImageView and also receives
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_home_fragment_upload, "field 'ivHomeFragmentUpload' and method 'onViewClicked'");
    target.ivHomeFragmentUpload = Utils.castView(view, R.id.iv_home_fragment_upload, "field 'ivHomeFragmentUpload'", ImageView.class);
    viewIvHomeFragmentUpload = view;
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
    // Taken before this.target is nulled, so the fragment's fields can still be cleared below.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the bound views.
    target.bannerHomeFragment = null;
    target.llHomeFragmentDevice = null;
    target.ivHomeFragmentUpload = null;
    target.radarHomeFragment = null;
    target.tvHomeFragmentTotalSoccerHint = null;
    target.tvHomeFragmentMatchHint = null;
    target.tvHomeFragmentTotalSoccer = null;

    // Removing each listener breaks the reference from view to fragment that the anonymous
    // listeners carry.
    viewLlHomeFragmentSoccer.setOnClickListener(null);
    viewLlHomeFragmentSoccer = null;
    viewLlHomeFragmentMatch.setOnClickListener(null);
    viewLlHomeFragmentMatch = null;
    viewIvHomeFragmentDevice.setOnClickListener(null);
    viewIvHomeFragmentDevice = null;
    viewLlHomeFragmentDevice.setOnClickListener(null);
    viewLlHomeFragmentDevice = null;
    viewIvHomeFragmentUpload.setOnClickListener(null);
    viewIvHomeFragmentUpload = null;
  }
}
