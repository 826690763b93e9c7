/*
 * Wraps two Api calls for the friend profile: each method forwards the uid to the matching
 * endpoint on Api.getDefault(1) and composes the result with RxSchedulers.io_main(), so presenters
 * receive the Flowable with that transformer already applied.
 */
package com.welvizo.magicsoccer.v2.ui.me.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.FriendDetailContract;

import io.reactivex.Flowable;

/**
 * 功能描述：好友个人信息页 Model
 */
public class FriendDetailModel implements FriendDetailContract.Model {
    @Override
    public Flowable<BaseResponse<UserBean>> getUserInfo(int uid) {
        return Api.getDefault(1).getUserInfo(uid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse<CapacityBean>> getUserCapacity(int uid) {
        return Api.getDefault(1).getUserCapacity(uid)
                .compose(RxSchedulers.io_main());
    }
}
