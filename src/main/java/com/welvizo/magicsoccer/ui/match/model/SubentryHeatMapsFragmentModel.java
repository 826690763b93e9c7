/*
 * Supplies the heat map data of a match: getMatchDetailHotMap passes the match id to the Api
 * client from Api.getDefault(1) and returns its Flowable composed with RxSchedulers.io_main(),
 * which SubentryHeatMapsFragmentPresenter subscribes to.
 */
package com.welvizo.magicsoccer.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailHotMapBean;
import com.welvizo.magicsoccer.ui.match.contract.SubentryHeatMapsFragmentContract;

import io.reactivex.Flowable;

/**
    * Description：比赛详情-分时热图
    */
public class SubentryHeatMapsFragmentModel implements SubentryHeatMapsFragmentContract.Model {



    @Override
    public Flowable<BaseResponse<MatchDetailHotMapBean>> getMatchDetailHotMap(int matchId) {
        return Api.getDefault(1).getMatchDetailHotMap(matchId).compose(RxSchedulers.<BaseResponse<MatchDetailHotMapBean>> io_main());

    }
}
