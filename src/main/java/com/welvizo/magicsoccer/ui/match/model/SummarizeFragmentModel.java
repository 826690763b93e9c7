/*
 * Loads the situation summary of a match: getMatchDetailBase sends the match id through the Api
 * client from Api.getDefault(1) and returns the Flowable, yielding MatchDetailSituationBean, with
 * RxSchedulers.io_main() composed, for SummarizeFragmentPresenter to subscribe to.
 */
package com.welvizo.magicsoccer.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailSituationBean;
import com.welvizo.magicsoccer.ui.match.contract.SummarizeFragmentContract;

import io.reactivex.Flowable;

/**
    * Description：比赛状态
    */
public class SummarizeFragmentModel implements SummarizeFragmentContract.Model {


    @Override
    public Flowable<BaseResponse<MatchDetailSituationBean>> getMatchDetailBase(int matchId) {
        return Api.getDefault(1).getMatchDetailBase(matchId).compose(RxSchedulers.<BaseResponse<MatchDetailSituationBean>> io_main());

    }
}
