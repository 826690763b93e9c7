/*
 * Sends friend requests and loads friend recommendations for the add-friend screen. It works
 * through mModel, mView and mContext, which it inherits from the contract's presenter base. Each
 * method subscribes once with an RxSubscriber built on mContext. Only a response with code 200
 * reaches mView; any other code shows the server message as a short toast, and a null response or
 * an error does nothing.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.RecommendFriendsBean;
import com.welvizo.magicsoccer.ui.community.contract.AddFriendActivityContract;

public class AddFriendActivityPresenter extends AddFriendActivityContract.Presenter{
    @Override
    public void requestAddFriend(int userId, int friendUserId) {
        mModel.addFriends(userId, friendUserId).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    // 200 is the only success code here, so a reply with code 500 skips the view
                    // and shows getMsg() as a toast instead.
                    if (baseResponse.code == 200) {
                        mView.responseAddFriend(baseResponse);
                    } else {
                        ToastUitl.showShort(baseResponse.getMsg());
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void requestRecommendFriends(int userId) {
        mModel.recommendFriends(userId).subscribe(new RxSubscriber<BaseResponse<RecommendFriendsBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<RecommendFriendsBean> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.code == 200) {
                        // Only the data payload reaches the view here, while requestAddFriend
                        // passes the whole response.
                        mView.responseRecommendFriends(baseResponse.data);
                    } else {
                        ToastUitl.showShort(baseResponse.getMsg());
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
