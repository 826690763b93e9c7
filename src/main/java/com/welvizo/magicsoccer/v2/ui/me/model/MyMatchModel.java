/*
 * Forwards match calls to Api.getDefault(1): the list goes to shequMyMatchList, quit and join go
 * to same-named endpoints, and every returned Flowable is composed with RxSchedulers.io_main()
 * before the presenter subscribes.
 */
package com.welvizo.magicsoccer.v2.ui.me.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.v2.ui.me.bean.MyMatchBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.MyMatchContract;

import io.reactivex.Flowable;

/**
 * 功能描述：我的赛事页面Model
 */
public class MyMatchModel implements MyMatchContract.Model {
    @Override
    public Flowable<BaseResponse<MyMatchBean>> myMatch(int uid, int page, String latitude, String longitude, String date, int onlyMy) {
        // Arguments pass through in their declared order with no defaults or checks.
        return Api.getDefault(1).shequMyMatchList(uid, page, latitude, longitude, date, onlyMy)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse> quitMatch(int uid, int matchid) {
        return Api.getDefault(1).quitMatch(uid, matchid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse> joinMatch(int uid, int matchid) {
        return Api.getDefault(1).joinMatch(uid, matchid)
                .compose(RxSchedulers.io_main());
    }
}
