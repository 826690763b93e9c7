/*
 * Runs two separate requests for the main screen: whether a user has an unfinished match, and the
 * user's profile. Each forwards its data to its own view callback. Both handle responses the same
 * way: data goes to the view, a response without data shows its message as a toast, and errors are
 * ignored. The two can be called in any order, since the presenter keeps no state of its own
 * between them.
 */
package com.welvizo.magicsoccer.v2.ui.home.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.MainActivityContract;

public class MainActivityPresenter extends MainActivityContract.Presenter {
    @Override
    public void requestHasUnfinishedMatch(int userId) {
        mModel.hasUnfinishedMatch(userId).subscribe(new RxSubscriber<BaseResponse<HasUnfinishedMatchBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<HasUnfinishedMatchBean> baseResponse) {
                // Null data stops here, so responseHasUnfinishedMatch only receives a non-null
                // bean.
                if (baseResponse != null && baseResponse.data != null) {
                    mView.responseHasUnfinishedMatch(baseResponse.data);
                } else if (baseResponse != null){
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            // A failed request gives the view no callback and shows nothing.
            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void requestUserInfo(int userId) {
        mModel.getUserInfo(userId).subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<UserBean> baseResponse) {
                // The same rule as above applies: responseUserInfo is only called when the profile
                // data is present.
                if (baseResponse != null && baseResponse.data != null) {
                    mView.responseUserInfo(baseResponse.data);
                } else if (baseResponse != null){
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
