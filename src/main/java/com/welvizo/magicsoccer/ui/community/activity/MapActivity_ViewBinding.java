/*
 * Connects a MapActivity to its layout: the constructor finds the map view, five text views and a
 * rating bar under a root view and stores them in the activity's fields. It also routes taps on
 * the confirm view to the activity's onViewClicked. unbind undoes all of this once, and the target
 * field serves as the bound/unbound marker.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welvizo.magicsoccer.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    /**
     * Kept only so unbind can detach the click listener, since the activity has no field for this
     * view.
     */
    private View tvMapActivityOk;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        // Using the window's decor view as the root lets the lookups reach every view in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has another type, so the layout ids and these fields must stay in step.
        target.mapMapActivityMap = Utils.findRequiredViewAsType(source, R.id.map_map_activity_map, "field 'mapMapActivityMap'", MapView.class);
        target.tvMapActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_map_activity_title, "field 'tvMapActivityTitle'", TextView.class);
        target.tvMapActivityName = Utils.findRequiredViewAsType(source, R.id.tv_map_activity_name, "field 'tvMapActivityName'", TextView.class);
        target.tvMapActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_activity_address, "field 'tvMapActivityAddress'", TextView.class);
        target.tvMapActivityGrade = Utils.findRequiredViewAsType(source, R.id.tv_map_activity_grade, "field 'tvMapActivityGrade'", TextView.class);
        target.tvMapActivityPhone = Utils.findRequiredViewAsType(source, R.id.tv_map_activity_phone, "field 'tvMapActivityPhone'", TextView.class);
        target.rbMapActivityGrade = Utils.findRequiredViewAsType(source, R.id.rb_map_activity_grade, "field 'rbMapActivityGrade'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.tv_map_activity_ok, "method 'onViewClicked'");
        tvMapActivityOk = view;
        // The debouncing listener ignores further clicks until the main thread runs its queued
        // reset, so a fast double tap calls onViewClicked once.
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
        MapActivity target = this.target;
        // Because target is nulled first, a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapMapActivityMap = null;
        target.tvMapActivityTitle = null;
        target.tvMapActivityName = null;
        target.tvMapActivityAddress = null;
        target.tvMapActivityGrade = null;
        target.tvMapActivityPhone = null;
        target.rbMapActivityGrade = null;

        // Detaching the listener drops the anonymous class's reference to the activity held by the
        // view.
        tvMapActivityOk.setOnClickListener(null);
        tvMapActivityOk = null;
    }
}
