/*
 * Gives the save-field screen four stateless requests to Api.getDefault(1), each composed with the
 * io_main transformer. finishMatch repeats RealTimeDataModel's call, addCourt repeats
 * ShowFieldModel's, and addMatch repeats the one in three other models, so a change to a shared
 * request has to be mirrored in every copy.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldGpsBean;
import com.welvizo.magicsoccer.ui.main.contract.SaveFieldContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

public class SaveFieldModel implements SaveFieldContract.Model {
    @Override
    public Flowable<BaseResponse> finishMatch(int matchId, int isValid) {
        return Api.getDefault(1).finishMatch(matchId, isValid)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<SoccerFieldGpsBean>> courtGps(String gpsGroupId) {
        return Api.getDefault(1).courtGps(gpsGroupId)
                .compose(RxSchedulers.<BaseResponse<SoccerFieldGpsBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<AddCourtBean>> addCourt(int userId, String gpsGroupId, String courtName, int courtId, String type) {
        // gpsGroupId, courtName and type are all Strings passed by position, so their order must
        // match the target signature exactly or the values land in the wrong fields without a
        // compile error.
        return Api.getDefault(1).addCourt(userId, gpsGroupId, courtName, courtId, type)
                .compose(RxSchedulers.<BaseResponse<AddCourtBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<AddMatchBean>> addMatch(int userId, int courtId, float latitude, float longitude) {
        return Api.getDefault(1).addMatch(userId, courtId, latitude, longitude)
                .compose(RxSchedulers.<BaseResponse<AddMatchBean>>io_main());
    }
}
