/*
 * Stand-in for TwinklingRefreshLayout, which is not served here: a FrameLayout around its content.
 * Pulling down while the content is at its top calls onRefresh; pulling up while it is at its end
 * calls onLoadMore. Until finishRefreshing()/finishLoadmore() another pull of that kind is ignored.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Intercepts a vertical drag once it passes the touch slop and the first child can scroll no
 * further that way. On release, a pull of at least 48 dp calls onRefresh or onLoadMore, each only
 * once until finished. Unlike the library's layout, this stub shows no header or footer view and
 * animates nothing.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter mListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    private final int mTouchSlop;
    /** 松手时至少拉动这么多像素才算下拉/上拉 */
    private final float mTriggerDistance;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 48 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        mRefreshing = false;
    }

    public void finishLoadmore() {
        mLoadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getChildAt(0);
                if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
                    return true;
                }
                if (dy < -mTouchSlop && (content == null || !content.canScrollVertically(1))) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mListener == null) {
                    return true;
                }
                if (dy >= mTriggerDistance && !mRefreshing) {
                    mRefreshing = true;
                    mListener.onRefresh(this);
                } else if (dy <= -mTriggerDistance && !mLoadingMore) {
                    mLoadingMore = true;
                    mListener.onLoadMore(this);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
