/*
 * Wires the create-match form into CreateMatchActivity. The constructor looks up every view once:
 * it writes seven form fields straight into the activity and keeps the six clickable views in its
 * own fields. Clicks from the date, time, location, redit and grade rows and from the ok button
 * all go to the single onViewClicked(View) handler, which has to tell them apart by the view it
 * receives. unbind undoes both halves and may run only once per binding.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the create-match form of CreateMatchActivity: its fields, and the rows and button that
 * call onViewClicked.
 */
public class CreateMatchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind, which uses null here to
   * detect a second call.
   */
  private CreateMatchActivity target;

  /**
   * Kept only so unbind can detach this row's listener; the activity gets no field for any of
   * these clickable views.
   */
  private View viewRlCreateMatchActivityDate;

  private View viewRlCreateMatchActivityTime;

  private View viewRlCreateMatchActivityLocation;

  private View viewRlCreateMatchActivityRedit;

  private View viewRlCreateMatchActivityGrade;

  private View viewBtCreateMatchActivityOk;

  @UiThread
  public CreateMatchActivity_ViewBinding(CreateMatchActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the content view must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are searched under. Each findRequired call throws if its id is
   * absent, and the error names the field or method from the description string, so a layout
   * missing any view here fails at bind time instead of later with a null.
   */
  @UiThread
  public CreateMatchActivity_ViewBinding(final CreateMatchActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups cast to the declared class; a view of another class under one of these ids
    // throws instead of binding.
    target.etCreateMatchActivityPeople = Utils.findRequiredViewAsType(source, R.id.et_create_match_activity_people, "field 'etCreateMatchActivityPeople'", EditText.class);
    target.tvCreateMatchActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_create_match_activity_location, "field 'tvCreateMatchActivityLocation'", TextView.class);
    target.tvCreateMatchActivityGrade = Utils.findRequiredViewAsType(source, R.id.tv_create_match_activity_grade, "field 'tvCreateMatchActivityGrade'", TextView.class);
    target.tvCreateMatchActivityCredit = Utils.findRequiredViewAsType(source, R.id.tv_create_match_activity_credit, "field 'tvCreateMatchActivityCredit'", TextView.class);
    target.etCreateMatchActivityPrice = Utils.findRequiredViewAsType(source, R.id.et_create_match_activity_price, "field 'etCreateMatchActivityPrice'", EditText.class);
    target.tvCreateMatchActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_create_match_activity_date, "field 'tvCreateMatchActivityDate'", TextView.class);
    target.tvCreateMatchActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_create_match_activity_time, "field 'tvCreateMatchActivityTime'", TextView.class);
    // Each row is registered separately, but every row passes the clicked view to the same
    // handler, so onViewClicked must switch on its id.
    view = Utils.findRequiredView(source, R.id.rl_create_match_activity_date, "method 'onViewClicked'");
    viewRlCreateMatchActivityDate = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
    // click, any other bound click that arrives before the main thread runs the re-enable post is
    // dropped, even on a different row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the activity reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_activity_time, "method 'onViewClicked'");
    viewRlCreateMatchActivityTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_activity_location, "method 'onViewClicked'");
    viewRlCreateMatchActivityLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_activity_redit, "method 'onViewClicked'");
    viewRlCreateMatchActivityRedit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_match_activity_grade, "method 'onViewClicked'");
    viewRlCreateMatchActivityGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ok button goes through the same handler as the rows; nothing here checks the form before
    // the activity sees the click.
    view = Utils.findRequiredView(source, R.id.bt_create_match_activity_ok, "method 'onViewClicked'");
    viewBtCreateMatchActivityOk = view;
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
    CreateMatchActivity target = this.target;
    // A second call finds target null and throws, because the view fields below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below so the binding stops holding the activity even if a later
    // step throws.
    this.target = null;

    // Only the activity's references are cleared; the views themselves are left as they are.
    target.etCreateMatchActivityPeople = null;
    target.tvCreateMatchActivityLocation = null;
    target.tvCreateMatchActivityGrade = null;
    target.tvCreateMatchActivityCredit = null;
    target.etCreateMatchActivityPrice = null;
    target.tvCreateMatchActivityDate = null;
    target.tvCreateMatchActivityTime = null;

    // Each listener is removed before its view field is nulled, since that field is the only
    // handle left to reach it; removing it also drops the listener's hold on the activity.
    viewRlCreateMatchActivityDate.setOnClickListener(null);
    viewRlCreateMatchActivityDate = null;
    viewRlCreateMatchActivityTime.setOnClickListener(null);
    viewRlCreateMatchActivityTime = null;
    viewRlCreateMatchActivityLocation.setOnClickListener(null);
    viewRlCreateMatchActivityLocation = null;
    viewRlCreateMatchActivityRedit.setOnClickListener(null);
    viewRlCreateMatchActivityRedit = null;
    viewRlCreateMatchActivityGrade.setOnClickListener(null);
    viewRlCreateMatchActivityGrade = null;
    viewBtCreateMatchActivityOk.setOnClickListener(null);
    viewBtCreateMatchActivityOk = null;
  }
}
