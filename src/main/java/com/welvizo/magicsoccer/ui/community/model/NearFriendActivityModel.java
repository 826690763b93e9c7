/*
 * Supplies the nearby-people screen with a location-based search and adding a friend. Both come
 * from Api.getDefault(1) and are composed with RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.NearbyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.NearFriendActivityContract;

import io.reactivex.Flowable;

/**
 * 附近的人 Model
 */
public class NearFriendActivityModel implements NearFriendActivityContract.Model {
    @Override
    public Flowable<BaseResponse> addFriends(int userId, int friendUserId) {
        // Same addFriend call as the add-friend and address-book models.
        return Api.getDefault(1).addFriend(userId, friendUserId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * 参数按 NearFriendActivityPresenter 传入的顺序:纬度、经度、关键字
     */
    @Override
    public Flowable<BaseResponse<NearbyFriendBean>> nearbyFriends(int userId, String latitude, String longitude, String keywords) {
        // Coordinates are strings forwarded without parsing, so their formatting is left to the
        // caller.
        return Api.getDefault(1).nearbyFriends(userId, latitude, longitude, keywords)
                .compose(RxSchedulers.<BaseResponse<NearbyFriendBean>>io_main());
    }
}
