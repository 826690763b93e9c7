/*
 * Loads one page of a user's matches and hands it to the fragment's view. requestMatchList
 * subscribes an RxSubscriber built with the inherited mContext to the model's Flowable; a response
 * with data reaches the view, and a response without data shows its message as a toast.
 */
package com.welvizo.magicsoccer.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.match.bean.MatchItemBean;
import com.welvizo.magicsoccer.ui.match.contract.MatchItemFragmentContract;

public class MatchItemFragmentPresenter extends MatchItemFragmentContract.Presenter {
    private static final String TAG = "MatchItemFragmentPresenter";

    @Override
    public void requestMatchList(final int userId, final int page) {
        mModel.getMatchList(userId, page).subscribe(new RxSubscriber<BaseResponse<MatchItemBean>>(mContext) {

            @Override
            protected void _onNext(BaseResponse<MatchItemBean> matchItemBean) {
                // Logs every delivered response, null ones included, before any null check runs.
                Logger.i(TAG, "_onNext: ");
                if (matchItemBean != null && matchItemBean.data != null) {
                    mView.responseMatchList(matchItemBean.data);
                } else if (matchItemBean != null) {
                    ToastUitl.showShort(matchItemBean.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
