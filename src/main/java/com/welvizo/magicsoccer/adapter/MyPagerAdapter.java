/*
 * FragmentPagerAdapter over caller-supplied lists. The page count comes from fragments, while
 * titles are read from tabs at the same index. tabs therefore needs at least as many entries as
 * fragments, or getPageTitle throws IndexOutOfBoundsException. Both lists are held by reference.
 */
package com.welvizo.magicsoccer.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager adapter whose page titles (tabs[i] for page i) feed a TabLayout.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private ArrayList<Fragment> fragments;
    private List<String> tabs;

    public MyPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments, List<String> tabs) {
        super(fm);
        this.mContext = context;
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
