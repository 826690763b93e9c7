/*
 * Fetches one page of the user's friends from Api.getDefault(1), composed with
 * RxSchedulers.io_main(); keywords may be null, as FriendFragment passes it.
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.FriendFragmentContract;

import io.reactivex.Flowable;

/**
 * 我的好友分页列表 Model
 */
public class FriendFragmentModel implements FriendFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<MyFriendBean>> myFriends(int userId, int page, String keywords) {
        // Same myFriends request that ShareFriendActivityModel uses.
        return Api.getDefault(1).myFriends(userId, page, keywords)
                .compose(RxSchedulers.<BaseResponse<MyFriendBean>>io_main());
    }
}
