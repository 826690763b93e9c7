/*
 * Handles the phone-contacts screen: it loads mobile-friend data for a users string, sends friend
 * requests and invites a mobile number. Each of these goes through one subscription to an mModel
 * observable. All three methods share one shape: a 200 response goes to the matching mView
 * callback, any other non-null response shows its message as a short toast, and a null response or
 * an error leaves the view untouched. No state is kept between calls, so they can run in any
 * order.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.MobileFriendsBean;
import com.welvizo.magicsoccer.ui.community.contract.AddressBookContract;

public class AddressBookPresenter extends AddressBookContract.Presenter {
    @Override
    public void requestInviteMobileFriend(int userId, String mobile) {
        mModel.inviteMobileFriend(userId, mobile).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // The null check comes first so the code field is never read on a null reply. A
                // null reply also fails the else-if and is dropped without a toast.
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseInviteMobileFriend(baseResponse);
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
    public void requestAddFriend(int userId, int friendUserId) {
        mModel.addFriends(userId, friendUserId).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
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
    public void requestMobileFriends(int userId, String users) {
        mModel.mobileFriends(userId, users).subscribe(new RxSubscriber<BaseResponse<MobileFriendsBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MobileFriendsBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    // The view gets only the MobileFriendsBean payload, not the status code or
                    // message.
                    mView.responseMobileFriends(baseResponse.data);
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
