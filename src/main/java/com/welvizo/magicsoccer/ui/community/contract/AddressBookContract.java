/*
 * Declares the contract for matching phone contacts to users, adding them as friends and inviting
 * them. Each of the Presenter's three requests mirrors a Model call, and the View declares one
 * callback per call.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.MobileFriendsBean;

import io.reactivex.Flowable;

public interface AddressBookContract {
    interface Model extends BaseModel {

        Flowable<BaseResponse> addFriends(int userId, int friendUserId);

        /**
         * Sends all contact numbers as one String, mobiles, unlike inviteMobileFriend, which takes
         * a single mobile; the result comes typed as MobileFriendsBean.
         */
        Flowable<BaseResponse<MobileFriendsBean>>mobileFriends(int userId, String mobiles);
        Flowable<BaseResponse> inviteMobileFriend(int userId, String mobile);

    }

    interface View extends BaseView {
        void responseAddFriend(BaseResponse baseResponse);
        /**
         * Receives the bean unwrapped, while the add and invite callbacks get the raw
         * BaseResponse.
         */
        void responseMobileFriends(MobileFriendsBean bean);
        void   responseInviteMobileFriend(BaseResponse baseResponse);
    }

    abstract static class Presenter extends BasePresenter<AddressBookContract.View, AddressBookContract.Model> {
        public abstract void requestAddFriend(int userId, int friendUserId);
        public abstract void requestMobileFriends(int userId, String mobiles);
        public abstract void requestInviteMobileFriend(int userId, String mobile);

    }
}
