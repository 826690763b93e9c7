/*
 * Binds ReportActivity's radio group, text box and four option buttons, and sends submit-button
 * clicks to onViewClicked. unbind undoes all of it. The submit button is kept only as a View
 * because the activity has a method for it but no field.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    /**
     * Kept only so unbind can remove the submit listener.
     */
    private View view2131755555;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Lookups start from the window's decor view, so every id must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.rgReportActivityGroup = Utils.findRequiredViewAsType(source, R.id.rg_report_activity_group, "field 'rgReportActivityGroup'", RadioGroup.class);
        target.etReportActivityText = Utils.findRequiredViewAsType(source, R.id.et_report_activity_text, "field 'etReportActivityText'", EditText.class);
        // Fetched as a plain View and not cast, since only its click is bound.
        view = Utils.findRequiredView(source, R.id.bt_report_activity_ok, "method 'onViewClicked'");
        view2131755555 = view;
        // The debouncing listener keeps rapid double taps from reaching onViewClicked twice in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The four buttons are gathered in id order into one array. ReportActivity's default check
        // of index 0 and its colour loop depend on this order. Any missing id throws here.
        target.radioButtons = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.rb_report_activity_1, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_report_activity_2, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_report_activity_3, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_report_activity_4, "field 'radioButtons'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgReportActivityGroup = null;
        target.etReportActivityText = null;
        target.radioButtons = null;

        // Detaching the listener releases the activity held by the anonymous listener class.
        view2131755555.setOnClickListener(null);
        view2131755555 = null;
    }
}
