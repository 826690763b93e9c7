/*
 * Binds LeftUpgradeActivity's progress ring, progress text, hint text and OK button from the
 * layout, and sends button clicks to the activity's onViewClicked. The constructor fills the
 * activity's fields and keeps the button view. Later, unbind removes the button's listener and
 * sets every bound field back to null. Each binding can be unbound once.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.MyCircleBar;

public class LeftUpgradeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is caught.
     */
    private LeftUpgradeActivity target;

    /**
     * Holds the OK button view so unbind can remove its click listener.
     */
    private View view2131755642;

    @UiThread
    public LeftUpgradeActivity_ViewBinding(LeftUpgradeActivity target) {
        // Uses the window's decor view as the root for every lookup, so all ids must be inside
        // this activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeftUpgradeActivity_ViewBinding(final LeftUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, so a mismatched
        // layout fails on creation instead of leaving a null field.
        target.mcbUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.mcb_upgrade_activity_progress, "field 'mcbUpgradeActivityProgress'", MyCircleBar.class);
        target.tvUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_progress, "field 'tvUpgradeActivityProgress'", TextView.class);
        target.tvUpgradeActivityHint = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_hint, "field 'tvUpgradeActivityHint'", TextView.class);
        // The button is first fetched as a plain View so the same reference serves both the field
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk' and method 'onViewClicked'");
        target.btUpgradeActivityOk = Utils.castView(view, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk'", Button.class);
        view2131755642 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession before
        // calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeftUpgradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.mcbUpgradeActivityProgress = null;
        target.tvUpgradeActivityProgress = null;
        target.tvUpgradeActivityHint = null;
        target.btUpgradeActivityOk = null;

        // Removing the listener drops the anonymous class's hold on the activity, so the button no
        // longer keeps it alive.
        view2131755642.setOnClickListener(null);
        view2131755642 = null;
    }
}
