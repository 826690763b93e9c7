/*
 * Binds RankingListActivity's annotated fields to views found under a source view. It routes
 * clicks on the back button and the three podium avatars to target.onViewClicked. The constructor
 * looks up every view, casts it to the field's type and assigns it, and it also keeps the four
 * clickable views in fields of their own so that unbind can detach their listeners. unbind may run
 * once; afterwards the activity's view fields and this object's references are all null.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 描述：RankingListActivity 的 view injecter
 **/

public class RankingListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings have already been released.
     */
    private RankingListActivity target;

    /**
     * The clickable views, kept only so that unbind can remove the listeners set on them.
     */
    private View view2131755522;
    private View view2131755525;
    private View view2131755528;
    private View view2131755521;

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target) {
        // An activity binds against its window's decor view, so every id is searched for across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is
        // missing, so a layout lacking any of these views stops binding here instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.cv_ranking_list_activity_no2_avatar, "field 'cvRankingListActivityNo2Avatar' and method 'onViewClicked'");
        // castView checks that the found view is a CircleImageView and reports the named field if
        // the type does not match.
        target.cvRankingListActivityNo2Avatar = Utils.castView(view, R.id.cv_ranking_list_activity_no2_avatar, "field 'cvRankingListActivityNo2Avatar'", CircleImageView.class);
        view2131755522 = view;
        // DebouncingOnClickListener drops a click that comes before the main thread has run the
        // re-enable step posted by the previous click, so rapid repeated taps reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers only need findRequiredViewAsType, which finds and casts in
        // a single step.
        target.tvRankingListActivityNo2Nickname = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_no2_nickname, "field 'tvRankingListActivityNo2Nickname'", TextView.class);
        target.tvRankingListActivityNo2Grade = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_no2_grade, "field 'tvRankingListActivityNo2Grade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_ranking_list_activity_no1_avatar, "field 'cvRankingListActivityNo1Avatar' and method 'onViewClicked'");
        target.cvRankingListActivityNo1Avatar = Utils.castView(view, R.id.cv_ranking_list_activity_no1_avatar, "field 'cvRankingListActivityNo1Avatar'", CircleImageView.class);
        view2131755525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRankingListActivityNo1Nickname = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_no1_nickname, "field 'tvRankingListActivityNo1Nickname'", TextView.class);
        target.tvRankingListActivityNo1Grade = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_no1_grade, "field 'tvRankingListActivityNo1Grade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_ranking_list_activity_no3_avatar, "field 'cvRankingListActivityNo3Avatar' and method 'onViewClicked'");
        target.cvRankingListActivityNo3Avatar = Utils.castView(view, R.id.cv_ranking_list_activity_no3_avatar, "field 'cvRankingListActivityNo3Avatar'", CircleImageView.class);
        view2131755528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRankingListActivityNo3Nickname = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_no3_nickname, "field 'tvRankingListActivityNo3Nickname'", TextView.class);
        target.tvRankingListActivityNo3Grade = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_no3_grade, "field 'tvRankingListActivityNo3Grade'", TextView.class);
        target.rvRankingListActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list_activity_show, "field 'rvRankingListActivityShow'", RecyclerView.class);
        target.tvRankingListActivityMyNo = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_my_no, "field 'tvRankingListActivityMyNo'", TextView.class);
        target.twlRankingListActivityRefresh = Utils.findRequiredViewAsType(source, R.id.twl_ranking_list_activity_refresh, "field 'twlRankingListActivityRefresh'", TwinklingRefreshLayout.class);
        target.spRankingListActivitySpinner = Utils.findRequiredViewAsType(source, R.id.sp_ranking_list_activity_spinner, "field 'spRankingListActivitySpinner'", Spinner.class);
        target.tvRankingListActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_ranking_list_activity_title, "field 'tvRankingListActivityTitle'", TextView.class);
        // The back button is bound last but dispatches to the same onViewClicked, which tells the
        // views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_ranking_list_activity_back, "field 'ivRankingListActivityBack' and method 'onViewClicked'");
        target.ivRankingListActivityBack = Utils.castView(view, R.id.iv_ranking_list_activity_back, "field 'ivRankingListActivityBack'", ImageView.class);
        view2131755521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RankingListActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the activity drop its views after unbinding; code that
        // reads these fields afterwards gets null.
        target.cvRankingListActivityNo2Avatar = null;
        target.tvRankingListActivityNo2Nickname = null;
        target.tvRankingListActivityNo2Grade = null;
        target.cvRankingListActivityNo1Avatar = null;
        target.tvRankingListActivityNo1Nickname = null;
        target.tvRankingListActivityNo1Grade = null;
        target.cvRankingListActivityNo3Avatar = null;
        target.tvRankingListActivityNo3Nickname = null;
        target.tvRankingListActivityNo3Grade = null;
        target.rvRankingListActivityShow = null;
        target.tvRankingListActivityMyNo = null;
        target.twlRankingListActivityRefresh = null;
        target.spRankingListActivitySpinner = null;
        target.tvRankingListActivityTitle = null;
        target.ivRankingListActivityBack = null;

        // Listeners are removed before the stored views are released, so those views no longer
        // hold anonymous listeners that reference the target.
        view2131755522.setOnClickListener(null);
        view2131755522 = null;
        view2131755525.setOnClickListener(null);
        view2131755525 = null;
        view2131755528.setOnClickListener(null);
        view2131755528 = null;
        view2131755521.setOnClickListener(null);
        view2131755521 = null;
    }
}
