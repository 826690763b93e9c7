/*
 * Wires the Wi-Fi and coach rows of HelpActivity to one click handler and unhooks them in unbind.
 * No fields of the activity are set, so unbind only removes the two listeners.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the two rows of HelpActivity to its click handler.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    private View viewWifi;

    private View viewCoach;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // If the row is missing from the layout, findRequiredView throws an exception naming
        // 'onViewClicked' instead of returning null.
        view = Utils.findRequiredView(source, R.id.rl_help_activity_wifi, "method 'onViewClicked'");
        viewWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that the single onViewClicked can tell the two
                // rows apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help_activity_coach, "method 'onViewClicked'");
        viewCoach = view;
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
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewWifi.setOnClickListener(null);
        viewWifi = null;
        viewCoach.setOnClickListener(null);
        viewCoach = null;
    }
}
