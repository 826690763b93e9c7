/*
 * Finds nearby users and sends friend requests for the nearby-friends screen. Both methods
 * subscribe once to an mModel observable with an RxSubscriber built on mContext. Code 200 reaches
 * the view, another non-null code shows the server message as a short toast, and a null response
 * or an error is ignored.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.NearbyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.NearFriendActivityContract;

public class NearFriendActivityPresenter extends NearFriendActivityContract.Presenter{
    @Override
    public void requestAddFriend(int userId, int friendUserId) {
        mModel.addFriends(userId, friendUserId).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    // The add result goes to the view as the whole BaseResponse, because this call
                    // is typed without a payload.
                    mView.responseAddFriend(baseResponse);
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
    public void requestNearbyFriends(int userId, String latitude, String longitude, String keywords) {
        mModel.nearbyFriends(userId, latitude, longitude, keywords).subscribe(new RxSubscriber<BaseResponse<NearbyFriendBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<NearbyFriendBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseNearbyFriends(baseResponse.data);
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
