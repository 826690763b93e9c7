/*
 * Serves the show-field screen with a court-detail fetch plus the same addCourt and addMatch
 * requests found in SaveFieldModel, each forwarded unchanged to Api.getDefault(1) and composed
 * with the io_main transformer.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.ui.main.contract.ShowFieldContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

public class ShowFieldModel implements ShowFieldContract.Model {

    @Override
    public Flowable<BaseResponse<CourtDetailBean>> courtDetail(int courtId) {
        // The court id is the only key, and the explicit io_main type argument keeps the payload
        // typed as CourtDetailBean.
        return Api.getDefault(1).courtDetail(courtId)
                .compose(RxSchedulers.<BaseResponse<CourtDetailBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<AddCourtBean>> addCourt(int userId, String gpsGroupId, String courtName, int courtId, String type) {
        return Api.getDefault(1).addCourt(userId, gpsGroupId, courtName, courtId, type)
                .compose(RxSchedulers.<BaseResponse<AddCourtBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<AddMatchBean>> addMatch(int userId, int courtId, float latitude, float longitude) {
        // latitude and longitude are floats passed in that order, so swapping them would still
        // compile.
        return Api.getDefault(1).addMatch(userId, courtId, latitude, longitude)
                .compose(RxSchedulers.<BaseResponse<AddMatchBean>>io_main());
    }
}
