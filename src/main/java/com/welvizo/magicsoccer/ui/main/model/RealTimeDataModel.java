/*
 * Handles the live-data screen's match requests, ending a match, logging a status string and
 * fetching base match data, each keyed by matchId and sent through Api.getDefault(1) and the
 * io_main transformer.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.contract.RealTimeDataContract;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;

import io.reactivex.Flowable;

public class RealTimeDataModel implements RealTimeDataContract.Model {
    @Override
    public Flowable<BaseResponse> finishMatch(int matchId, int isValid) {
        // isValid is an int passed straight through; SaveFieldModel.finishMatch makes the same
        // call.
        return Api.getDefault(1).finishMatch(matchId, isValid)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse> logMatchStatus(int matchId, String status) {
        return Api.getDefault(1).logMatchStatus(matchId, status)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<MatchBaseBean>> matchBase(int matchId) {
        return Api.getDefault(1).matchBase(matchId)
                .compose(RxSchedulers.<BaseResponse<MatchBaseBean>>io_main());
    }
}
