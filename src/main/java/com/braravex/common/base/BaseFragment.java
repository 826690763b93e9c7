/*
 * Base for fragments. onCreateView inflates getLayoutResource(), binds ButterKnife to the root and
 * creates presenter and model from the generic type arguments through TUtil. It then calls
 * initPresenter and initView before returning the root. onAttach keeps the host in mActivity.
 */
package com.braravex.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.common.commonutil.ToastUitl;

import butterknife.ButterKnife;

/**
 * Fragment 基类:加载并绑定布局,按泛型参数创建 Presenter 和 Model
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. Any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            // The fragment is already attached by the time onCreateView runs, so getActivity()
            // returns the host here.
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        // This has no Bundle variant, unlike the BaseActivity helpers.
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(resId);
    }
}
