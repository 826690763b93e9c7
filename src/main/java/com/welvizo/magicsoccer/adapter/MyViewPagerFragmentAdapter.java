/*
 * Each page is the fragment at the same position in the list, and the count follows the list size.
 * FragmentPagerAdapter keeps created fragments in the manager, so getItem is asked for a position
 * only when no fragment exists there yet.
 */
package com.welvizo.magicsoccer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment pager adapter over a fixed list of pages, without titles.
 */
public class MyViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public MyViewPagerFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
