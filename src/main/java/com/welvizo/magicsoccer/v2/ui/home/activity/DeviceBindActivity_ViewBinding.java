/*
 * Connects DeviceBindActivity's bind button and exit text to onViewClicked, passing the clicked
 * view, and detaches both in unbind. No view fields of the activity are set.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the bind button and the exit text of DeviceBindActivity to its click handler.
 */
public class DeviceBindActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and its null state marks the binding as released.
     */
    private DeviceBindActivity target;

    private View viewBind;

    private View viewExit;

    @UiThread
    public DeviceBindActivity_ViewBinding(DeviceBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceBindActivity_ViewBinding(final DeviceBindActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_device_bind_activity_bind, "method 'onViewClicked'");
        // Kept so that unbind can remove the listener, whose inner class holds the activity.
        viewBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_device_bind_activity_exit, "method 'onViewClicked'");
        viewExit = view;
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
        // No local copy of the target is taken, because no activity fields need clearing
        // afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners lets these views outlive the activity without keeping it
        // reachable.
        viewBind.setOnClickListener(null);
        viewBind = null;
        viewExit.setOnClickListener(null);
        viewExit = null;
    }
}
