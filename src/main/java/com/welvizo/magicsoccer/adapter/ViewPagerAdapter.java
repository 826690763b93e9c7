/*
 * PagerAdapter over a fixed list of views in which each page's key object is the view itself. That
 * is why isViewFromObject compares identity, instantiateItem adds the view to the pager and
 * destroyItem removes it. The same view instances are reused whenever a page returns.
 */
package com.welvizo.magicsoccer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over plain Views: page i is views.get(i).
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Context mContext;

    public ViewPagerAdapter(List<View> views, Context context) {
        this.views = views;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent. Re-adding it after a scroll-back works because
        // destroyItem removed it first.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
