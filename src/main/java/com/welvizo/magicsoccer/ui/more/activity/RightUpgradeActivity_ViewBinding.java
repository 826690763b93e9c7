/*
 * Binds RightUpgradeActivity's progress ring, progress text, hint text and OK button, and sends
 * button clicks to the activity's onViewClicked. The constructor assigns the activity's fields and
 * remembers the button view. unbind later takes off the listener and sets each bound field back to
 * null. A binding can be cleared only once.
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

public class RightUpgradeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated unbind be detected.
     */
    private RightUpgradeActivity target;

    /**
     * Remembers the OK button so its listener can be removed in unbind.
     */
    private View view2131755642;

    @UiThread
    public RightUpgradeActivity_ViewBinding(RightUpgradeActivity target) {
        // The decor view is the root for all lookups, so each id must be inside this activity's
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RightUpgradeActivity_ViewBinding(final RightUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws at this point, so layout mistakes show up
        // when the screen is created.
        target.mcbUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.mcb_upgrade_activity_progress, "field 'mcbUpgradeActivityProgress'", MyCircleBar.class);
        target.tvUpgradeActivityProgress = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_progress, "field 'tvUpgradeActivityProgress'", TextView.class);
        target.tvUpgradeActivityHint = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_activity_hint, "field 'tvUpgradeActivityHint'", TextView.class);
        // Fetched as a plain View first so one reference serves both the typed field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk' and method 'onViewClicked'");
        target.btUpgradeActivityOk = Utils.castView(view, R.id.bt_upgrade_activity_ok, "field 'btUpgradeActivityOk'", Button.class);
        view2131755642 = view;
        // Clicks pass through a debouncing listener, which discards quick repeats before calling
        // onViewClicked.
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
        RightUpgradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so calling unbind again fails at the check above.
        this.target = null;

        target.mcbUpgradeActivityProgress = null;
        target.tvUpgradeActivityProgress = null;
        target.tvUpgradeActivityHint = null;
        target.btUpgradeActivityOk = null;

        // Without this step the button's anonymous listener would keep a reference to the
        // activity.
        view2131755642.setOnClickListener(null);
        view2131755642 = null;
    }
}
