/*
 * Fetches the share settings for one match of a user through matchShareConfig on
 * Api.getDefault(1), composed with RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.MatchShareConfigBean;
import com.welvizo.magicsoccer.ui.community.contract.CreateMatchShareContract;

import io.reactivex.Flowable;

/**
 * 社区比赛分享配置的Model
 */
public class CreateMatchShareModel implements CreateMatchShareContract.Model {
    @Override
    public Flowable<BaseResponse<MatchShareConfigBean>> matchShareConfig(int userId, int matchId) {
        // Both ids are ints, so the user id and match id must stay in this order.
        return Api.getDefault(1).matchShareConfig(userId, matchId)
                .compose(RxSchedulers.<BaseResponse<MatchShareConfigBean>>io_main());
    }
}
