/*
 * Connects a SearchFriendActivity to its layout: it finds the back image, search field, title
 * text, result list and refresh layout under a root view and stores them in the activity's fields.
 * Back-image taps are routed to onViewClicked. unbind nulls each field and detaches the listener,
 * and it refuses to run twice because target is cleared first.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchFriendActivity_ViewBinding implements Unbinder {
    private SearchFriendActivity target;

    /**
     * Same view as ivSearchFriendActivityBack, kept here so unbind can still detach the listener
     * after the activity's field is nulled.
     */
    private View ivSearchFriendActivityBackView;

    @UiThread
    public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
        this.target = target;

        View view;
        // The back image is both a field and a click target, so it is looked up once as a plain
        // View, and the description names both uses in any error.
        view = Utils.findRequiredView(source, R.id.iv_search_friend_activity_back, "field 'ivSearchFriendActivityBack' and method 'onViewClicked'");
        // The cast throws, naming the field, if the view under this id is not an ImageView.
        target.ivSearchFriendActivityBack = Utils.castView(view, R.id.iv_search_friend_activity_back, "field 'ivSearchFriendActivityBack'", ImageView.class);
        ivSearchFriendActivityBackView = view;
        // The debouncing listener ignores repeat clicks until the main thread resets it, so a
        // double tap calls finish through onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etSearchFriendActivitySearch = Utils.findRequiredViewAsType(source, R.id.et_search_friend_activity_search, "field 'etSearchFriendActivitySearch'", EditText.class);
        target.tvSearchFriendActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_friend_activity_title, "field 'tvSearchFriendActivityTitle'", TextView.class);
        target.rvSearchFriendActivityShow = Utils.findRequiredViewAsType(source, R.id.rv_search_friend_activity_show, "field 'rvSearchFriendActivityShow'", RecyclerView.class);
        target.twlSearchFriendActivityRefresh = Utils.findRequiredViewAsType(source, R.id.twl_search_friend_activity_refresh, "field 'twlSearchFriendActivityRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target already null, any later unbind call throws "Bindings already cleared."
        this.target = null;

        target.ivSearchFriendActivityBack = null;
        target.etSearchFriendActivitySearch = null;
        target.tvSearchFriendActivityTitle = null;
        target.rvSearchFriendActivityShow = null;
        target.twlSearchFriendActivityRefresh = null;

        // Removing the listener drops the captured reference to the activity from the view.
        ivSearchFriendActivityBackView.setOnClickListener(null);
        ivSearchFriendActivityBackView = null;
    }
}
