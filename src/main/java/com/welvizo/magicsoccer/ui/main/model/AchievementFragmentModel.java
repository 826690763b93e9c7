/*
 * Gives the achievement screen's presenter two server requests, each made by passing its arguments
 * unchanged to Api.getDefault(1) and composing the result with the shared RxSchedulers.io_main()
 * transformer; the model keeps no state between calls.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.contract.AchievementFragmentContract;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;

import io.reactivex.Flowable;

public class AchievementFragmentModel implements AchievementFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<AchievementBean>> getUserAchievement(int userId) {
        // The method on Api.getDefault(1) is spelled getUserAchievenment, and FriendGlobalModel
        // makes this same call.
        return Api.getDefault(1).getUserAchievenment(userId)
                .compose(RxSchedulers.<BaseResponse<AchievementBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<MatchHistoryBean>> matchHistory(int userId, int matchNumber) {
        return Api.getDefault(1).matchHistory(userId, matchNumber)
                .compose(RxSchedulers.<BaseResponse<MatchHistoryBean>>io_main());
    }
}
