/*
 * Declares the discover tab fragment, which inflates R.layout.fragment_discover and does nothing
 * else in its view or presenter setup.
 */
package com.welvizo.magicsoccer.v2.ui.discover;

import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;

public class DiscoverFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {
    }
}
