/*
 * Fetches one page of a ranking for the presenter. It forwards user id, ranking type, page and
 * refresh type as-is to the Api service from getDefault(1), then applies RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.v2.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.v2.ui.match.bean.RankingListBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.RankingListActivityContract;

import io.reactivex.Flowable;

public class RankingListActivityModel implements RankingListActivityContract.Model {
    @Override
    public Flowable<BaseResponse<RankingListBean>> rank(int userId, String rankingType, int page, int refreshType) {
        return Api.getDefault(1).rank(userId, rankingType, page, refreshType)
                .compose(RxSchedulers.io_main());
    }
}
