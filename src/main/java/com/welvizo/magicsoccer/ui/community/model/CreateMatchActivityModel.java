/*
 * Forwards a new community match's details to the server's createMatch call and returns it
 * composed with RxSchedulers.io_main().
 */
package com.welvizo.magicsoccer.ui.community.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;
import com.welvizo.magicsoccer.ui.community.contract.CreateMatchActivityContract;

import io.reactivex.Flowable;

/**
 * 创建社区比赛的Model；参数按presenter传来的顺序（日期、时间、人数、地址、纬度、经度、信用、等级、报名费）交给createMatch
 */
public class CreateMatchActivityModel implements CreateMatchActivityContract.Model {
    @Override
    public Flowable<BaseResponse<CreateMatchBean>> createMatch(int userId, String date, String time, int number, String address,
                                                               String latitude, String longitude, int credit, int grade, int signFee) {
        // Arguments reach Api in the same positional order they arrive. The compiler would not
        // catch two same-typed ones being swapped, such as latitude and longitude or credit and
        // grade.
        return Api.getDefault(1).createMatch(userId, date, time, number, address, latitude, longitude, credit, grade, signFee)
                .compose(RxSchedulers.<BaseResponse<CreateMatchBean>>io_main());
    }
}
