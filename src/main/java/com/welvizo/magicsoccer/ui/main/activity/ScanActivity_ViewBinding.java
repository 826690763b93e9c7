/*
 * Wires ScanActivity's views for ButterKnife. The constructor looks up each required view in
 * source and stores it in the activity's fields. It attaches debounced click listeners to the two
 * tab titles and keeps those two views so that unbind can detach the listeners. unbind must run at
 * most once; after it, every bound field on the activity is null.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

/**
 * Binds the two tab titles (also as the bottom_title array, QR first), the pager and the title
 * clicks of ScanActivity.
 */
public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    /**
     * Kept only so unbind can clear the listener; tvScanActivityQrCode on the activity refers to
     * the same view.
     */
    private View viewQrCode;

    private View viewInputCode;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_scan_activity_qr_code, "field 'tvScanActivityQrCode' and method 'onViewClicked'");
        target.tvScanActivityQrCode = Utils.castView(view, R.id.tv_scan_activity_qr_code, "field 'tvScanActivityQrCode'", TextView.class);
        viewQrCode = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both titles call the same onViewClicked(View), and the activity tells them apart
                // by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan_activity_input_code, "field 'tvScanActivityInputCode' and method 'onViewClicked'");
        target.tvScanActivityInputCode = Utils.castView(view, R.id.tv_scan_activity_input_code, "field 'tvScanActivityInputCode'", TextView.class);
        viewInputCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpScanActivityShow = Utils.findRequiredViewAsType(source, R.id.vp_scan_activity_show, "field 'vpScanActivityShow'", ViewPager.class);
        // Looks up the same two ids again, so bottom_title[0] and bottom_title[1] are the same
        // objects as the QR and input fields.
        target.bottom_title = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_scan_activity_qr_code, "field 'bottom_title'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_scan_activity_input_code, "field 'bottom_title'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScanActivityQrCode = null;
        target.tvScanActivityInputCode = null;
        target.vpScanActivityShow = null;
        target.bottom_title = null;

        // Listeners are removed through the stored views because the activity fields were nulled
        // just above.
        viewQrCode.setOnClickListener(null);
        viewQrCode = null;
        viewInputCode.setOnClickListener(null);
        viewInputCode = null;
    }
}
