package com.braravex.common.base;

import android.content.Context;

/**
 * MVP 的 Presenter 基类,持有 View、Model 和 Context(由 BaseActivity / BaseFragment 设置)
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;

    /**
     * Called from the view's initPresenter, after mContext has already been set.
     */
    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }
}
