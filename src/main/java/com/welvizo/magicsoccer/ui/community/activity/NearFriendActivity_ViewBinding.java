/*
 * Binds NearFriendActivity's result list from a root view, which defaults to the window's decor
 * view, and clears it again in unbind; target is nulled first, so a second unbind throws.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class NearFriendActivity_ViewBinding implements Unbinder {
    private NearFriendActivity target;


    @UiThread
    public NearFriendActivity_ViewBinding(NearFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearFriendActivity_ViewBinding(final NearFriendActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks this id or the view is not a RecyclerView.
        target.rvNearFriendActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_near_friend_activity_show, "field 'rvNearFriendActivityShow'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNearFriendActivityShow = null;
    }
}
