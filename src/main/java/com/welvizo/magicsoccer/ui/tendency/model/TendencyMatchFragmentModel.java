/*
 * Fetches a page of match history for an id and offset and hands the stream, with the shared
 * scheduler transform applied, to the presenter.
 */
package com.welvizo.magicsoccer.ui.tendency.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;
import com.welvizo.magicsoccer.ui.tendency.contract.TendencyMatchFragmentContract;

import io.reactivex.Flowable;

/**
 * 趋势页的比赛历史
 */
public class TendencyMatchFragmentModel implements TendencyMatchFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<MatchHistoryBean>> matchHistory(int id, int offset) {
        // id and offset pass through unchanged.
        return Api.getDefault(1).matchHistory(id, offset)
                .compose(RxSchedulers.<BaseResponse<MatchHistoryBean>>io_main());
    }
}
