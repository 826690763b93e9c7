/*
 * Loads one page of the user's friend list, filtered by keywords, for the friend fragment through
 * a single subscription to mModel.myFriends. Code 200 delivers the MyFriendBean to the view,
 * another non-null code toasts the message, and a null response or an error is dropped.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.FriendFragmentContract;

public class FriendFragmentPresenter extends FriendFragmentContract.Presenter {
    @Override
    public void requestMyFriends(int userId, int page, String keywords) {
        mModel.myFriends(userId, page, keywords).subscribe(new RxSubscriber<BaseResponse<MyFriendBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MyFriendBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseMyFriends(baseResponse.data);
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
