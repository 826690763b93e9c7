/*
 * Serves the friend comparison screen with two stateless requests to Api.getDefault(1), each
 * composed with the io_main transformer.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.bean.UserGlobalAbilityCompareBean;
import com.welvizo.magicsoccer.ui.main.contract.FriendGlobalContract;

import io.reactivex.Flowable;

public class FriendGlobalModel implements FriendGlobalContract.Model {
    @Override
    public Flowable<BaseResponse<UserGlobalAbilityCompareBean>> userGlobalAbilityCompare(int userId, int friendUserId, String type) {
        // userId and friendUserId are both ints passed by position, so swapping them compiles but
        // queries the wrong pair.
        return Api.getDefault(1).userGlobalAbilityCompare(userId, friendUserId, type)
                .compose(RxSchedulers.<BaseResponse<UserGlobalAbilityCompareBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<AchievementBean>> getUserAchievement(int userId) {
        // Same request as AchievementFragmentModel.getUserAchievement, through the method spelled
        // getUserAchievenment.
        return Api.getDefault(1).getUserAchievenment(userId)
                .compose(RxSchedulers.<BaseResponse<AchievementBean>>io_main());
    }
}
