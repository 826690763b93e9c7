/*
 * Sets InfoAffirmActivity's textView9 field and routes cancel-button clicks to onViewClicked, and
 * unbind undoes both. The one-argument constructor searches from the window's decor view, so it
 * must run after setContentView. Clicks go through DebouncingOnClickListener, which ButterKnife
 * uses to drop repeated clicks that arrive before the next frame.
 */
package com.welvizo.magicsoccer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the text view and the cancel button to InfoAffirmActivity.
 */
public class InfoAffirmActivity_ViewBinding implements Unbinder {
    private InfoAffirmActivity target;

    private View viewBtInfoAffirmCancel;

    @UiThread
    public InfoAffirmActivity_ViewBinding(InfoAffirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoAffirmActivity_ViewBinding(final InfoAffirmActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, the required-view lookup throws, and the quoted
        // description names the field in that error.
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_info_affirm_cancel, "method 'onViewClicked'");
        // The button is kept so that unbind can detach its listener.
        viewBtInfoAffirmCancel = view;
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
        InfoAffirmActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView9 = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewBtInfoAffirmCancel.setOnClickListener(null);
        viewBtInfoAffirmCancel = null;
    }
}
