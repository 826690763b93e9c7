/*
 * Provides the mood data for a match detail screen: matchDetailMood forwards the match id to the
 * Api client obtained with Api.getDefault(1) and returns the Flowable after composing
 * RxSchedulers.io_main(), which MoodFragmentPresenter then subscribes to.
 */
package com.welvizo.magicsoccer.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailMoodBean;
import com.welvizo.magicsoccer.ui.match.contract.MoodFragmentContract;

import io.reactivex.Flowable;

/**
    * Description：比赛详情-气氛粮仓
    */
public class MoodFragmentModel implements MoodFragmentContract.Model{





    @Override
    public Flowable<BaseResponse<MatchDetailMoodBean>> matchDetailMood(int matchId) {
        return      Api.getDefault(1).matchDetailMood(matchId).compose(RxSchedulers.<BaseResponse<MatchDetailMoodBean>> io_main());

    }
}
