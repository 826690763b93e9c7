/*
 * Assigns the single WebView field of SummarizeWebFragment from the root view and clears it again
 * on unbind; a second unbind throws because the target is already null.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class SummarizeWebFragment_ViewBinding implements Unbinder {
  private SummarizeWebFragment target;

  @UiThread
  public SummarizeWebFragment_ViewBinding(SummarizeWebFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a WebView.
    target.wbSubentryHotMapsWebFragmentWeb = Utils.findRequiredViewAsType(source, R.id.wb_subentry_hot_maps_web_fragment_web, "field 'wbSubentryHotMapsWebFragmentWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummarizeWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbSubentryHotMapsWebFragmentWeb = null;
  }
}
