/*
 * Subscriber wrapper. onStart may show a progress dialog, and every onNext, onError and onComplete
 * dismisses it. Values go to _onNext, and errors become a user-facing message passed to _onError.
 * hideDialog only takes effect if it is called before subscribing, because onStart reads the flag.
 */
package com.braravex.common.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;

import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

/**
 * 订阅封装:开始时显示加载框(调用 hideDialog() 后不显示),结果交给 _onNext,失败转成提示文字交给 _onError
 */
public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {
    private final Context mContext;
    private boolean showDialog = true;
    private ProgressDialog dialog;

    public RxSubscriber(Context context) {
        this.mContext = context;
    }

    /** 不显示加载框 */
    public void hideDialog() {
        this.showDialog = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs a live activity window, so an application context or a finishing
        // activity skips it.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            // The two true flags make the dialog indeterminate and cancelable.
            dialog = ProgressDialog.show(mContext, null, "加载中...", true, true);
        }
    }

    @Override
    public void onNext(T t) {
        dismiss();
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        String message;
        // ServerException is checked first and its own message is passed through unchanged. An
        // HttpException with code 500, for example, gives "服务器请求出错(500)".
        if (e instanceof ServerException) {
            message = e.getMessage();
        } else if (e instanceof HttpException) {
            message = "服务器请求出错(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            message = "网络连接失败,请稍后重试";
        } else {
            message = "请求失败";
        }
        _onError(message);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Nulling the dialog makes later dismiss calls no-ops, so a second onNext or onComplete
        // does nothing.
        dialog = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
