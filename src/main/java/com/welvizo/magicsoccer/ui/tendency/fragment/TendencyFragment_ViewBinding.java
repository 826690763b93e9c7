/*
 * Binds TendencyFragment's view fields from a source view and routes clicks on both title views to
 * onViewClicked; unbind reverses all of this. The constructor looks up each id and fails if a view
 * is missing or of the wrong type. The two titles are looked up a second time to fill the titles
 * array. The clicked views are kept in their own fields, so unbind can still detach their
 * listeners after the target is released.
 */
package com.welvizo.magicsoccer.ui.tendency.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class TendencyFragment_ViewBinding implements Unbinder {
    private TendencyFragment target;

    private View view2131755956;

    private View view2131755957;

    @UiThread
    public TendencyFragment_ViewBinding(final TendencyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_tendency_fragment_near_match, "field 'tvTendencyFragmentNearMatch' and method 'onViewClicked'");
        target.tvTendencyFragmentNearMatch = Utils.castView(view, R.id.tv_tendency_fragment_near_match, "field 'tvTendencyFragmentNearMatch'", TextView.class);
        view2131755956 = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener before they reach
        // onViewClicked, which adds its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tendency_fragment_all_match, "field 'tvTendencyFragmentAllMatch' and method 'onViewClicked'");
        target.tvTendencyFragmentAllMatch = Utils.castView(view, R.id.tv_tendency_fragment_all_match, "field 'tvTendencyFragmentAllMatch'", TextView.class);
        view2131755957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpTendencyFragmentShow = Utils.findRequiredViewAsType(source, R.id.vp_tendency_fragment_show, "field 'vpTendencyFragmentShow'", ViewPager.class);
        target.titles = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_tendency_fragment_near_match, "field 'titles'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_tendency_fragment_all_match, "field 'titles'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        TendencyFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTendencyFragmentNearMatch = null;
        target.tvTendencyFragmentAllMatch = null;
        target.vpTendencyFragmentShow = null;
        target.titles = null;

        // Listeners are cleared through the stored views, which do not depend on the target, so
        // these views stop calling back into the released fragment.
        view2131755956.setOnClickListener(null);
        view2131755956 = null;
        view2131755957.setOnClickListener(null);
        view2131755957 = null;
    }
}
