/*
 * Fetches a user's info through the model and hands the returned user bean to the view. A response
 * without data shows its message as a toast, and stream errors are ignored.
 */
package com.welvizo.magicsoccer.ui.more.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.more.contract.MoreFragmentContract;

public class MoreFragmentPresenter extends MoreFragmentContract.Presenter {

    @Override
    public void requestUserInfo(int userId) {
        mModel.getUserInfo(userId)
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<UserBean> baseResponse) {
                        // The view is called only when both the response and its data are
                        // non-null; the code is not checked.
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
