/*
 * Supplies the add-friend screen with two server calls, recommended friends and adding a friend.
 * Each is built from Api.getDefault(1) and composed with RxSchedulers.io_main() before being
 * returned as a Flowable.
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.RecommendFriendsBean;
import com.welvizo.magicsoccer.ui.community.contract.AddFriendActivityContract;

import io.reactivex.Flowable;

/**
 * 添加好友 Model:推荐好友、加关注
 */
public class AddFriendActivityModel implements AddFriendActivityContract.Model {
    @Override
    public Flowable<BaseResponse> addFriends(int userId, int friendUserId) {
        // Same addFriend call as the other models that add friends, with the user id first and the
        // friend's id second.
        return Api.getDefault(1).addFriend(userId, friendUserId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<RecommendFriendsBean>> recommendFriends(int userId) {
        return Api.getDefault(1).recommendFriends(userId)
                .compose(RxSchedulers.<BaseResponse<RecommendFriendsBean>>io_main());
    }
}
