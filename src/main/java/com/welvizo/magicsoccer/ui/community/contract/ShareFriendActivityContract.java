/*
 * Declares the contract for inviting friends to a match. The Model lists friends by page and
 * keyword and sends the invite, the View takes either the friend bean or the raw invite response,
 * and the Presenter's two requests copy the Model signatures; the friend listing has the same
 * signature as FriendFragmentContract's.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;

import io.reactivex.Flowable;

public interface ShareFriendActivityContract {
    interface Model extends BaseModel {
        /**
         * Takes both a single friendUserId and a friendIds String, along with type, friendRemark
         * and content, all passed through as given at this level.
         */
        Flowable<BaseResponse> inviteMatch(int userId, int friendUserId, String friendIds,int type ,String friendRemark ,String  content);

        Flowable<BaseResponse<MyFriendBean>>myFriends(int userId ,int pageNumber, String keyword);

    }

    interface View extends BaseView {
        void responseMyFriends(MyFriendBean bean);
        void responseInviteMatch(BaseResponse bean);


    }

    abstract static class Presenter extends BasePresenter<ShareFriendActivityContract.View, ShareFriendActivityContract.Model> {
        public abstract void requestInviteMatch(int userId, int friendUserId, String friendIds,int type ,String friendRemark ,String  content);
        public abstract void requestMyFriends(int userId ,int pageNumber, String keyword);


    }
}
