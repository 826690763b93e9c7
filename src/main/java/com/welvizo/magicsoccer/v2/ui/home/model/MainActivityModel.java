/*
 * Gives the main screen's presenter two separate Flowables, one telling whether a user has an
 * unfinished match and one carrying the user's profile. Both come from Api.getDefault(1) with the
 * RxSchedulers io_main transformer applied.
 */
package com.welvizo.magicsoccer.v2.ui.home.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.MainActivityContract;

import io.reactivex.Flowable;

public class MainActivityModel implements MainActivityContract.Model {
    @Override
    public Flowable<BaseResponse<HasUnfinishedMatchBean>> hasUnfinishedMatch(int userId) {
        // Each call builds a new stream; the class keeps no state between the two methods.
        return Api.getDefault(1).hasUnfinishedMatch(userId)
                .compose(RxSchedulers.<BaseResponse<HasUnfinishedMatchBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<UserBean>> getUserInfo(int userId) {
        return Api.getDefault(1).getUserInfo(userId)
                .compose(RxSchedulers.<BaseResponse<UserBean>>io_main());
    }
}
