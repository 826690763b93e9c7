/*
 * Model for the match list screen with three calls: list, join and quit. Each call passes its
 * arguments unchanged to the Api service from getDefault(1) and composes the result with
 * RxSchedulers.io_main(). The class keeps no fields, so the calls share no state and can be made
 * in any order.
 */
package com.welvizo.magicsoccer.v2.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.MatchFragmentContract;

import io.reactivex.Flowable;

public class MatchFragmentModel implements MatchFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<ShequMatchListBean>> shequMatchList(int userId, int page, String latitude, String longitude, String cityName, int createType) {
        return Api.getDefault(1).shequMatchList(userId, page, latitude, longitude, cityName, createType)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Join and quit return an untyped BaseResponse, so callers get only its code, message and an
     * untyped data field.
     */
    @Override
    public Flowable<BaseResponse> joinMatch(int userId, int contestId) {
        return Api.getDefault(1).joinMatch(userId, contestId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse> quitMatch(int userId, int contestId) {
        return Api.getDefault(1).quitMatch(userId, contestId)
                .compose(RxSchedulers.io_main());
    }
}
