/*
 * Declares the contract for adding friends and listing recommended ones. The Model returns RxJava
 * Flowable streams, the View receives the results, and the abstract Presenter, typed on both,
 * declares request methods whose arguments match the Model calls one for one.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.RecommendFriendsBean;

import io.reactivex.Flowable;

public interface AddFriendActivityContract {
    interface Model extends BaseModel {

        /**
         * Declared with a raw BaseResponse, so adding a friend has no typed payload and the View
         * gets the whole response in responseAddFriend.
         */
        Flowable<BaseResponse> addFriends(int userId, int friendUserId);

        Flowable<BaseResponse<RecommendFriendsBean>>recommendFriends(int userId);


    }

    interface View extends BaseView {
        void responseAddFriend(BaseResponse baseResponse);
        void responseRecommendFriends(RecommendFriendsBean bean);



    }

    abstract static class Presenter extends BasePresenter<AddFriendActivityContract.View, AddFriendActivityContract.Model> {
        public abstract void requestAddFriend(int userId, int friendUserId);
        public abstract void requestRecommendFriends(int userId);


    }
}
