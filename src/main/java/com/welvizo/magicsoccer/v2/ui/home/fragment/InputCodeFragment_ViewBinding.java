/*
 * Binds InputCodeFragment's serial field and OK button from the given root view and forwards OK
 * taps to a handler that takes no arguments. unbind nulls both fields and detaches the listener.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the serial input and the OK button of InputCodeFragment, the button also to its click
 * handler.
 */
public class InputCodeFragment_ViewBinding implements Unbinder {
    private InputCodeFragment target;

    private View viewOk;

    @UiThread
    public InputCodeFragment_ViewBinding(final InputCodeFragment target, View source) {
        this.target = target;

        View view;
        target.etInputCodeFragmentDeviceSn = Utils.findRequiredViewAsType(source, R.id.et_input_code_fragment_device_sn, "field 'etInputCodeFragmentDeviceSn'", EditText.class);
        // The description covers both the field and the method, so a missing id names both in the
        // exception. castView then checks that the view is a Button.
        view = Utils.findRequiredView(source, R.id.bt_input_code_fragment_ok, "field 'btInputCodeFragmentOk' and method 'onViewClicked'");
        target.btInputCodeFragmentOk = Utils.castView(view, R.id.bt_input_code_fragment_ok, "field 'btInputCodeFragmentOk'", Button.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view because this button is the only caller.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied before this.target is nulled; a second unbind throws.
        InputCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputCodeFragmentDeviceSn = null;
        target.btInputCodeFragmentOk = null;

        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
