/*
 * Connects the create-match fragment to its inflated layout. The constructor looks up each view by
 * id and stores in the fragment's fields those it keeps. It gives the date, time, location, redit
 * and grade rows, the price box and the OK button a listener that forwards the clicked view to
 * onViewClicked. unbind() undoes both, clearing the fields and detaching every listener, and may
 * run only once; a second call throws. The constructor must run on the main thread once the layout
 * exists.
 */
package com.welvizo.magicsoccer.v2.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the create-match form of CreateMatchFragment: its fields, and the rows, price box and
 * button that call onViewClicked.
 */
public class CreateMatchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(), so it also marks whether the bindings are still live.
   */
  private CreateMatchFragment target;

  /**
   * Kept only so unbind() can reach this row again; the date row has no field on the fragment, so
   * this is the one reference to it.
   */
  private View viewRlCreateMatchFragmentDate;

  private View viewRlCreateMatchFragmentTime;

  private View viewRlCreateMatchFragmentLocation;

  private View viewRlCreateMatchFragmentRedit;

  private View viewRlCreateMatchFragmentGrade;

  private View viewBtCreateMatchFragmentOk;

  private View viewEtCreateMatchFragmentPrice;

  @UiThread
  public CreateMatchFragment_ViewBinding(final CreateMatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, so a layout that gives this
    // id to another widget fails here, not later at first use.
    target.tvCreateMatchFragmentDate = Utils.findRequiredViewAsType(source, R.id.tv_create_match_fragment_date, "field 'tvCreateMatchFragmentDate'", TextView.class);
    target.tvCreateMatchFragmentTime = Utils.findRequiredViewAsType(source, R.id.tv_create_match_fragment_time, "field 'tvCreateMatchFragmentTime'", TextView.class);
    target.tvCreateMatchFragmentLocation = Utils.findRequiredViewAsType(source, R.id.tv_create_match_fragment_location, "field 'tvCreateMatchFragmentLocation'", TextView.class);
    target.tvCreateMatchFragmentCredit = Utils.findRequiredViewAsType(source, R.id.tv_create_match_fragment_credit, "field 'tvCreateMatchFragmentCredit'", TextView.class);
    target.tvCreateMatchFragmentGrade = Utils.findRequiredViewAsType(source, R.id.tv_create_match_fragment_grade, "field 'tvCreateMatchFragmentGrade'", TextView.class);
    target.tvCreateMatchFragmentInvite = Utils.findRequiredViewAsType(source, R.id.tv_create_match_fragment_invite, "field 'tvCreateMatchFragmentInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_create_match_fragment_ok, "field 'btCreateMatchFragmentOk' and method 'onViewClicked'");
    target.btCreateMatchFragmentOk = Utils.castView(view, R.id.bt_create_match_fragment_ok, "field 'btCreateMatchFragmentOk'", Button.class);
    viewBtCreateMatchFragmentOk = view;
    // The debouncing listener lets one click through and ignores others until the main thread has
    // run the re-enable it posts, so a double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCreateMatchFragmentPeople = Utils.findRequiredViewAsType(source, R.id.et_create_match_fragment_people, "field 'etCreateMatchFragmentPeople'", EditText.class);
    // The price box is both an EditText field and a click target, so it is found once as a plain
    // View and then cast, one reference serving both uses.
    view = Utils.findRequiredView(source, R.id.et_create_match_fragment_price, "field 'etCreateMatchFragmentPrice' and method 'onViewClicked'");
    target.etCreateMatchFragmentPrice = Utils.castView(view, R.id.et_create_match_fragment_price, "field 'etCreateMatchFragmentPrice'", EditText.class);
    viewEtCreateMatchFragmentPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_fragment_location, "field 'rlCreateMatchFragmentLocation' and method 'onViewClicked'");
    target.rlCreateMatchFragmentLocation = Utils.castView(view, R.id.rl_create_match_fragment_location, "field 'rlCreateMatchFragmentLocation'", RelativeLayout.class);
    viewRlCreateMatchFragmentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows are click targets only: no field is set, and the listener is the sole thing
    // bound.
    view = Utils.findRequiredView(source, R.id.rl_create_match_fragment_date, "method 'onViewClicked'");
    viewRlCreateMatchFragmentDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_fragment_time, "method 'onViewClicked'");
    viewRlCreateMatchFragmentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_fragment_redit, "method 'onViewClicked'");
    viewRlCreateMatchFragmentRedit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_fragment_grade, "method 'onViewClicked'");
    viewRlCreateMatchFragmentGrade = view;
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
    // The target is copied and the field cleared before anything else, so a second unbind() fails
    // at the check instead of clearing views twice.
    CreateMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateMatchFragmentDate = null;
    target.tvCreateMatchFragmentTime = null;
    target.tvCreateMatchFragmentLocation = null;
    target.tvCreateMatchFragmentCredit = null;
    target.tvCreateMatchFragmentGrade = null;
    target.tvCreateMatchFragmentInvite = null;
    target.btCreateMatchFragmentOk = null;
    target.etCreateMatchFragmentPeople = null;
    target.etCreateMatchFragmentPrice = null;
    target.rlCreateMatchFragmentLocation = null;

    // Each listener holds the fragment through its captured target, so detaching it stops a
    // retained view from keeping the fragment alive.
    viewRlCreateMatchFragmentDate.setOnClickListener(null);
    viewRlCreateMatchFragmentDate = null;
    viewRlCreateMatchFragmentTime.setOnClickListener(null);
    viewRlCreateMatchFragmentTime = null;
    viewRlCreateMatchFragmentLocation.setOnClickListener(null);
    viewRlCreateMatchFragmentLocation = null;
    viewRlCreateMatchFragmentRedit.setOnClickListener(null);
    viewRlCreateMatchFragmentRedit = null;
    viewRlCreateMatchFragmentGrade.setOnClickListener(null);
    viewRlCreateMatchFragmentGrade = null;
    viewBtCreateMatchFragmentOk.setOnClickListener(null);
    viewBtCreateMatchFragmentOk = null;
    viewEtCreateMatchFragmentPrice.setOnClickListener(null);
    viewEtCreateMatchFragmentPrice = null;
  }
}
