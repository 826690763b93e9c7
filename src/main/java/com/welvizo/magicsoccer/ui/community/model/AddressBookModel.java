/*
 * Supplies the address-book screen's server calls: matching phone numbers to users, adding a
 * friend and inviting a number. Each method only builds the request from Api.getDefault(1) and
 * composes RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.MobileFriendsBean;
import com.welvizo.magicsoccer.ui.community.contract.AddressBookContract;

import io.reactivex.Flowable;

/**
 * 通讯录好友 Model:匹配通讯录号码、加关注、短信邀请
 */
public class AddressBookModel implements AddressBookContract.Model {
    @Override
    public Flowable<BaseResponse> addFriends(int userId, int friendUserId) {
        return Api.getDefault(1).addFriend(userId, friendUserId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<MobileFriendsBean>> mobileFriends(int userId, String mobiles) {
        // mobiles is forwarded unchanged as a single string, so the caller decides how several
        // numbers are joined.
        return Api.getDefault(1).mobileFriends(userId, mobiles)
                .compose(RxSchedulers.<BaseResponse<MobileFriendsBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse> inviteMobileFriend(int userId, String mobile) {
        // Takes one mobile string per call, unlike mobileFriends.
        return Api.getDefault(1).inviteMobileFriend(userId, mobile)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
