/*
 * Asks the model whether a user has an unfinished match and fetches that user's profile, handing
 * each result to the view. Each subscriber sends non-null data to its view callback and otherwise
 * toasts the response's getMsg() text. A null response is ignored. The two requests are
 * independent; nothing in the class orders them, so either may be called alone.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.ui.main.contract.MainFragmentContract;

public class MainFragmentPresenter extends MainFragmentContract.Presenter {
    @Override
    public void requestHasUnfinishedMatch(int userId) {

        // The view learns of the result only through responseHasUnfinishedMatch with a non-null
        // bean; a missing bean yields a toast instead of a callback.
        mModel.hasUnfinishedMatch(userId)
                .subscribe(new RxSubscriber<BaseResponse<HasUnfinishedMatchBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<HasUnfinishedMatchBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseHasUnfinishedMatch(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void requestUserInfo(int userId) {
        // Profile data is typed as UserBean from the login package, so changes to that bean change
        // what this view receives.
        mModel.getUserInfo(userId)
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<UserBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseUserInfo(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


}
