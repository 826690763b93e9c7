/*
 * Binds the fragment's WebView field to the required view with id
 * wb_subentry_hot_maps_web_fragment_web, and clears that field again when unbound.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class SubentryHotMapsWebFragment_ViewBinding implements Unbinder {

  private SubentryHotMapsWebFragment target;

  @UiThread
  public SubentryHotMapsWebFragment_ViewBinding(SubentryHotMapsWebFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or not a WebView, so the error appears when binding rather than
    // later.
    target.wbSubentryHotMapsWebFragmentWeb = Utils.findRequiredViewAsType(source, R.id.wb_subentry_hot_maps_web_fragment_web, "field 'wbSubentryHotMapsWebFragmentWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubentryHotMapsWebFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbSubentryHotMapsWebFragmentWeb = null;
  }
}
