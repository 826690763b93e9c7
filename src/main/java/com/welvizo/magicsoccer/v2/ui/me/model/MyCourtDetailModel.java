/*
 * Thin pass-throughs for the court detail screen: courtDetail and deleteCourt each call the
 * same-named endpoint on Api.getDefault(1) with their arguments and apply RxSchedulers.io_main()
 * to the returned Flowable.
 */
package com.welvizo.magicsoccer.v2.ui.me.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.MyCourtDetailContract;

import io.reactivex.Flowable;

public class MyCourtDetailModel implements MyCourtDetailContract.Model {
    @Override
    public Flowable<BaseResponse<CourtDetailBean>> courtDetail(int courtId) {
        return Api.getDefault(1).courtDetail(courtId).compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse> deleteCourt(int id, int uid) {
        return Api.getDefault(1).deleteCourt(id, uid).compose(RxSchedulers.io_main());
    }

}
