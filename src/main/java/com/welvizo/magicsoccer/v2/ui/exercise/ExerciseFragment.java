/*
 * Declares the exercise tab fragment, which inflates R.layout.fragment_exercise and does nothing
 * else in its view or presenter setup.
 */
package com.welvizo.magicsoccer.v2.ui.exercise;

import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;

public class ExerciseFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exercise;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {
    }
}
