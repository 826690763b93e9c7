/*
 * Binds the exception-clause and affirm rows of MeAboutActivity, storing each RelativeLayout in
 * the activity's field and keeping a second reference for unbind(). A tap on either row reaches
 * onViewClicked with that row as argument, through a debouncing listener. unbind() clears the
 * fields, detaches both listeners and may run only once.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the two rows of MeAboutActivity to its click handler.
 */
public class MeAboutActivity_ViewBinding implements Unbinder {
    private MeAboutActivity target;

    private View viewExceptionClause;

    private View viewAffirm;

    @UiThread
    public MeAboutActivity_ViewBinding(MeAboutActivity target) {
        // The decor view holds the content set with setContentView, so this overload is for use
        // after that call; before it both lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeAboutActivity_ViewBinding(final MeAboutActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first so one lookup serves both the field, after the cast, and the
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_me_about_activity_exception_clause, "field 'rlMeAboutActivityExceptionClause' and method 'onViewClicked'");
        target.rlMeAboutActivityExceptionClause = Utils.castView(view, R.id.rl_me_about_activity_exception_clause, "field 'rlMeAboutActivityExceptionClause'", RelativeLayout.class);
        viewExceptionClause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded, so one handler can tell the two rows apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_me_about_activity_affirm, "field 'rlMeAboutActivityAffirm' and method 'onViewClicked'");
        target.rlMeAboutActivityAffirm = Utils.castView(view, R.id.rl_me_about_activity_affirm, "field 'rlMeAboutActivityAffirm'", RelativeLayout.class);
        viewAffirm = view;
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
        MeAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMeAboutActivityExceptionClause = null;
        target.rlMeAboutActivityAffirm = null;

        viewExceptionClause.setOnClickListener(null);
        viewExceptionClause = null;
        viewAffirm.setOnClickListener(null);
        viewAffirm = null;
    }
}
