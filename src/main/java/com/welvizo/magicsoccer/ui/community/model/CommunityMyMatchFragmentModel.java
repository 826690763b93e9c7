/*
 * Supplies the my-match screen's five server calls: the community index, one day's matches, one
 * month's matches, the unread message count and quitting a match. Each method builds the request
 * from Api.getDefault(1) and composes RxSchedulers.io_main(), so all five reach the caller as
 * Flowables of BaseResponse.
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.CommunityIndexBean;
import com.welvizo.magicsoccer.ui.community.bean.UnreadMessageNumBean;
import com.welvizo.magicsoccer.ui.community.bean.UserDayMatchBean;
import com.welvizo.magicsoccer.ui.community.bean.UserMonthMatchBean;
import com.welvizo.magicsoccer.ui.community.contract.CommunityMyMatchFragmentContract;

import io.reactivex.Flowable;

/**
 * 社区"我的比赛"：首页数据、每日/每月比赛、未读消息数、退出比赛
 */
public class CommunityMyMatchFragmentModel implements CommunityMyMatchFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<CommunityIndexBean>> shequIndex(int userId) {
        return Api.getDefault(1).shequIndex(userId)
                .compose(RxSchedulers.<BaseResponse<CommunityIndexBean>>io_main());
    }

    /**
     * @param time 日期 yyyy-MM-dd
     */
    @Override
    public Flowable<BaseResponse<UserDayMatchBean>> userDayMatch(int userId, String time) {
        // time is forwarded unchanged, so the caller has to zero-pad the month and day.
        return Api.getDefault(1).userDayMatch(userId, time)
                .compose(RxSchedulers.<BaseResponse<UserDayMatchBean>>io_main());
    }

    /**
     * @param month 1-12
     */
    @Override
    public Flowable<BaseResponse<UserMonthMatchBean>> userMonthMatch(int userId, int year, int month) {
        // month is forwarded as is, so a 0-based value taken straight from Calendar or
        // CalendarView would name the previous month.
        return Api.getDefault(1).userMonthMatch(userId, year, month)
                .compose(RxSchedulers.<BaseResponse<UserMonthMatchBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<UnreadMessageNumBean>> unreadMessageNum(int userId) {
        return Api.getDefault(1).unreadMessageNum(userId)
                .compose(RxSchedulers.<BaseResponse<UnreadMessageNumBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse> quitMatch(int userId, int matchId) {
        // Typed as a raw BaseResponse, unlike the other four calls here.
        return Api.getDefault(1).quitMatch(userId, matchId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
