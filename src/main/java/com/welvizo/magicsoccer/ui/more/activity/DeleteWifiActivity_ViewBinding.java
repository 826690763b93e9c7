/*
 * Binds a DeleteWifiActivity to its layout. It finds the SSID and password text views and the
 * delete button under a root view, stores them in the activity's fields, and routes button clicks
 * to the activity's onViewClicked. unbind reverses all of this and may be called only once for
 * each binding.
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

public class DeleteWifiActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs and null afterwards, which is how a second unbind is detected.
     */
    private DeleteWifiActivity target;

    private View viewBtDelete;

    @UiThread
    public DeleteWifiActivity_ViewBinding(DeleteWifiActivity target) {
        // Without an explicit root, views are searched under the window's decor view, so the
        // activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteWifiActivity_ViewBinding(final DeleteWifiActivity target, View source) {
        this.target = target;

        target.tvDeleteWifiActivitySsid = Utils.findRequiredViewAsType(source, R.id.tv_delete_wifi_activity_ssid, "field 'tvDeleteWifiActivitySsid'", TextView.class);
        target.tvDeleteWifiActivityPwd = Utils.findRequiredViewAsType(source, R.id.tv_delete_wifi_activity_pwd, "field 'tvDeleteWifiActivityPwd'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.bt_delete_wifi_activity_delete, "field 'btDeleteWifiActivityDelete' and method 'onViewClicked'");
        target.btDeleteWifiActivityDelete = Utils.castView(view, R.id.bt_delete_wifi_activity_delete, "field 'btDeleteWifiActivityDelete'", Button.class);
        // Kept separately so unbind can detach the listener after the activity's button field has
        // been cleared.
        viewBtDelete = view;
        // Repeated clicks in quick succession are suppressed, so a double tap yields a single
        // onViewClicked call.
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
        DeleteWifiActivity target = this.target;
        // Clearing target first makes any later call fail here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeleteWifiActivitySsid = null;
        target.tvDeleteWifiActivityPwd = null;
        target.btDeleteWifiActivityDelete = null;

        viewBtDelete.setOnClickListener(null);
        viewBtDelete = null;
    }
}
