/*
 * Supplies the community match list screen with three server calls: a paged match list, joining a
 * match and leaving one. Each returns the Api.getDefault(1) request composed with
 * RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.ui.community.contract.CommunityItemFragmentContract;

import io.reactivex.Flowable;

/**
 * 社区比赛列表：列表、加入、退出
 */
public class CommunityItemFragmentModel implements CommunityItemFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<ShequMatchListBean>> shequMatchList(int userId, int page, String latitude, String longitude, String date, int onlyMy) {
        // Latitude and longitude are strings forwarded as they are. onlyMy is an int flag passed
        // straight through, along with page and date.
        return Api.getDefault(1).shequMatchList(userId, page, latitude, longitude, date, onlyMy)
                .compose(RxSchedulers.<BaseResponse<ShequMatchListBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse> joinMatch(int userId, int matchId) {
        return Api.getDefault(1).joinMatch(userId, matchId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse> quitMatch(int userId, int matchId) {
        // Same endpoint and argument order as quitMatch in CommunityMyMatchFragmentModel: user id,
        // then match id.
        return Api.getDefault(1).quitMatch(userId, matchId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
