/*
 * Holds the two star requests of SoccerStarContract. Each one passes a single int id to the Api
 * service from getDefault(1) and composes the Flowable with RxSchedulers.io_main() before handing
 * it back.
 */
package com.welvizo.magicsoccer.v2.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.v2.ui.match.bean.StarDetailBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.SoccerStarContract;

import io.reactivex.Flowable;

public class SoccerStarModel implements SoccerStarContract.Model {

    /**
     * Returns an untyped response; only starDetail carries a typed StarDetailBean payload.
     */
    @Override
    public Flowable<BaseResponse> sameStar(int userId) {
        return Api.getDefault(1).sameStar(userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse<StarDetailBean>> starDetail(int userId) {
        return Api.getDefault(1).starDetail(userId)
                .compose(RxSchedulers.io_main());
    }
}
