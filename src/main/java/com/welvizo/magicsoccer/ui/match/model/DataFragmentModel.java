/*
 * Supplies the match-detail data request for its contract: getMatchDetailData passes the match id
 * to the Api client from Api.getDefault(1) and returns the resulting Flowable composed with
 * RxSchedulers.io_main(), which DataFragmentPresenter subscribes to.
 */
package com.welvizo.magicsoccer.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailDataBean;
import com.welvizo.magicsoccer.ui.match.contract.DataFragmentContract;

import io.reactivex.Flowable;

/**
    * Description：数据分析_数据
    */
public class DataFragmentModel implements DataFragmentContract.Model{


    @Override
    public Flowable<BaseResponse<MatchDetailDataBean>> getMatchDetailData(int matchId) {
        return Api.getDefault(1).getMatchDetailData(matchId).compose(RxSchedulers.<BaseResponse<MatchDetailDataBean>> io_main());
    }
}
