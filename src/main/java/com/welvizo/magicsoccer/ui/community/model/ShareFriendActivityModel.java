/*
 * Supplies the invite-to-match screen with the user's friend pages and the invite call. Each comes
 * from Api.getDefault(1) and is composed with RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.ShareFriendActivityContract;

import io.reactivex.Flowable;

/**
 * 邀请好友参加比赛 Model
 */
public class ShareFriendActivityModel implements ShareFriendActivityContract.Model {
    /**
     * 参数按 ShareFriendActivityPresenter 传入的顺序:用户、比赛、邀请方式、好友、好友手机号、好友名字
     */
    @Override
    public Flowable<BaseResponse> inviteMatch(int userId, int matchId, String type, int friendUserId, String friendMobile, String friendName) {
        // All six values are sent on every call, and type is a string forwarded without any check.
        return Api.getDefault(1).inviteMatch(userId, matchId, type, friendUserId, friendMobile, friendName)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<MyFriendBean>> myFriends(int userId, int page, String keywords) {
        // Same myFriends request and arguments as FriendFragmentModel.
        return Api.getDefault(1).myFriends(userId, page, keywords)
                .compose(RxSchedulers.<BaseResponse<MyFriendBean>>io_main());
    }
}
