/*
 * Connects the annotated fields and the click handler of SoccerStarCardActivity to the views under
 * a given root view, and releases them again. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. It then gives each of the four share
 * icons a debouncing click listener that forwards the tapped view to onViewClicked. unbind clears
 * those fields and removes the listeners, and it can run only once: the target reference is nulled
 * first, so a second call throws.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;

/**
 * Keeps the activity and the four clickable views so that unbind can reach them later.
 */
public class SoccerStarCardActivity_ViewBinding implements Unbinder {

    private SoccerStarCardActivity target;

    /**
     * Each of these fields holds one share icon so that its listener can be removed in unbind;
     * their order follows the wechat, wechat_circle, qq and sina lookups below.
     */
    private View view2131755609;
    private View view2131755610;
    private View view2131755611;
    private View view2131755612;

    @UiThread
    public SoccerStarCardActivity_ViewBinding(SoccerStarCardActivity target) {
        // Uses the window's decor view as the root, so lookups only succeed once the activity's
        // layout is in place; otherwise a required view is missing and the lookup throws.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public SoccerStarCardActivity_ViewBinding(final SoccerStarCardActivity target, View source) {
        // The listeners capture the final parameter, not this field, so nulling this field in
        // unbind does not silence them; only removing the listeners does.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error message.
        target.cvSoccerCardActivityAvatar = Utils.findRequiredViewAsType(source, R.id.cv_soccer_card_activity_avatar, "field 'cvSoccerCardActivityAvatar'", CircleImageView.class);
        target.tvSoccerCardActivityNickname = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_nickname, "field 'tvSoccerCardActivityNickname'", TextView.class);
        target.tvSoccerCardActivityCity = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_city, "field 'tvSoccerCardActivityCity'", TextView.class);
        target.tvSoccerCardActivityAge = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_age, "field 'tvSoccerCardActivityAge'", TextView.class);
        target.tvSoccerCardActivityFoot = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_foot, "field 'tvSoccerCardActivityFoot'", TextView.class);
        target.tvSoccerCardActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_location, "field 'tvSoccerCardActivityLocation'", TextView.class);
        target.tvSoccerCardActivityTeam = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_team, "field 'tvSoccerCardActivityTeam'", TextView.class);
        target.tvSoccerCardActivityTotalGrade = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_total_grade, "field 'tvSoccerCardActivityTotalGrade'", TextView.class);
        target.tvSoccerCardActivitySht = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_sht, "field 'tvSoccerCardActivitySht'", TextView.class);
        target.tvSoccerCardActivityDef = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_def, "field 'tvSoccerCardActivityDef'", TextView.class);
        target.tvSoccerCardActivitySpd = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_spd, "field 'tvSoccerCardActivitySpd'", TextView.class);
        target.tvSoccerCardActivityPas = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_pas, "field 'tvSoccerCardActivityPas'", TextView.class);
        target.tvSoccerCardActivityDri = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_dri, "field 'tvSoccerCardActivityDri'", TextView.class);
        target.tvSoccerCardActivityPhy = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_phy, "field 'tvSoccerCardActivityPhy'", TextView.class);
        target.ivSoccerCardActivityImg = Utils.findRequiredViewAsType(source, R.id.iv_soccer_card_activity_img, "field 'ivSoccerCardActivityImg'", ImageView.class);
        target.rlSoccerCardActivityShow = Utils.findRequiredViewAsType(source, R.id.rl_soccer_card_activity_show, "field 'rlSoccerCardActivityShow'", RelativeLayout.class);
        target.tvSoccerCardActivityLevel = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_level, "field 'tvSoccerCardActivityLevel'", TextView.class);
        target.tvSoccerCardActivityGetDate = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_get_date, "field 'tvSoccerCardActivityGetDate'", TextView.class);
        target.tvSoccerCardActivityScale = Utils.findRequiredViewAsType(source, R.id.tv_soccer_card_activity_scale, "field 'tvSoccerCardActivityScale'", TextView.class);
        // The local variable view is reused for each icon, so each result is saved in its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_wechat, "method 'onViewClicked'");
        view2131755609 = view;
        // The debouncing listener ignores a click that arrives before an earlier click has been
        // processed on the main thread, so a fast double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through so that onViewClicked can tell the icons apart by
                // getId.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_wechat_circle, "method 'onViewClicked'");
        view2131755610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_qq, "method 'onViewClicked'");
        view2131755611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_soccer_card_activity_sina, "method 'onViewClicked'");
        view2131755612 = view;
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
        SoccerStarCardActivity target = this.target;
        // Guards against a second unbind, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this object no longer holds any reference to the activity.
        this.target = null;

        // Nulling the activity's view fields releases its references to these views; any later use
        // of these fields inside the activity gets a NullPointerException.
        target.cvSoccerCardActivityAvatar = null;
        target.tvSoccerCardActivityNickname = null;
        target.tvSoccerCardActivityCity = null;
        target.tvSoccerCardActivityAge = null;
        target.tvSoccerCardActivityFoot = null;
        target.tvSoccerCardActivityLocation = null;
        target.tvSoccerCardActivityTeam = null;
        target.tvSoccerCardActivityTotalGrade = null;
        target.tvSoccerCardActivitySht = null;
        target.tvSoccerCardActivityDef = null;
        target.tvSoccerCardActivitySpd = null;
        target.tvSoccerCardActivityPas = null;
        target.tvSoccerCardActivityDri = null;
        target.tvSoccerCardActivityPhy = null;
        target.ivSoccerCardActivityImg = null;
        target.rlSoccerCardActivityShow = null;
        target.tvSoccerCardActivityLevel = null;
        target.tvSoccerCardActivityGetDate = null;
        target.tvSoccerCardActivityScale = null;

        // Each listener is removed before its reference is dropped, so the icons stop calling into
        // the activity.
        view2131755609.setOnClickListener(null);
        view2131755609 = null;
        view2131755610.setOnClickListener(null);
        view2131755610 = null;
        view2131755611.setOnClickListener(null);
        view2131755611 = null;
        view2131755612.setOnClickListener(null);
        view2131755612 = null;
    }

}
