/*
 * Binder that connects MoodRecordFragment's annotated fields and click handler to views in an
 * inflated layout. The constructor finds each required view by id, casts it to the field's type,
 * and attaches debouncing click listeners to the no-mood prompt and the edit label. Both listeners
 * call onViewClicked. unbind undoes this once: it nulls the fields, detaches both listeners and
 * drops the fragment reference.
 */
package com.welvizo.magicsoccer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class MoodRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  private MoodRecordFragment target;

  /**
   * These two views are kept here so unbind can remove their listeners after the fragment's own
   * fields have been nulled.
   */
  private View noMoodView;
  private View editView;

  @UiThread
  public MoodRecordFragment_ViewBinding(final MoodRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_mood_record_fragment_no_mood, "field 'tvMoodRecordFragmentNoMood' and method 'onViewClicked'");
    target.tvMoodRecordFragmentNoMood = Utils.castView(view, R.id.tv_mood_record_fragment_no_mood, "field 'tvMoodRecordFragmentNoMood'", TextView.class);
    noMoodView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished.
    // This adds to the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that only fill a
    // field.
    target.tvMoodMoodRecordFragmentTime = Utils.findRequiredViewAsType(source, R.id.tv_mood_mood_record_fragment_time, "field 'tvMoodMoodRecordFragmentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mood_mood_record_fragment_edit, "field 'tvMoodMoodRecordFragmentEdit' and method 'onViewClicked'");
    target.tvMoodMoodRecordFragmentEdit = Utils.castView(view, R.id.tv_mood_mood_record_fragment_edit, "field 'tvMoodMoodRecordFragmentEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoodMoodRecordFragmentMood = Utils.findRequiredViewAsType(source, R.id.tv_mood_mood_record_fragment_mood, "field 'tvMoodMoodRecordFragmentMood'", TextView.class);
    target.tvMoodMoodRecordFragmentWeather = Utils.findRequiredViewAsType(source, R.id.tv_mood_mood_record_fragment_weather, "field 'tvMoodMoodRecordFragmentWeather'", TextView.class);
    target.tvMoodMoodRecordFragmentMessage = Utils.findRequiredViewAsType(source, R.id.tv_mood_mood_record_fragment_message, "field 'tvMoodMoodRecordFragmentMessage'", TextView.class);
    target.rlMoodRecordFragmentMood = Utils.findRequiredViewAsType(source, R.id.rl_mood_record_fragment_mood, "field 'rlMoodRecordFragmentMood'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodRecordFragment target = this.target;
    // A second call to unbind fails here instead of touching bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoodRecordFragmentNoMood = null;
    target.tvMoodMoodRecordFragmentTime = null;
    target.tvMoodMoodRecordFragmentEdit = null;
    target.tvMoodMoodRecordFragmentMood = null;
    target.tvMoodMoodRecordFragmentWeather = null;
    target.tvMoodMoodRecordFragmentMessage = null;
    target.rlMoodRecordFragmentMood = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    noMoodView.setOnClickListener(null);
    noMoodView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
