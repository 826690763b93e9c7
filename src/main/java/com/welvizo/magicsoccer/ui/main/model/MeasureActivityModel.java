/*
 * Backs the measuring screen with four stateless requests to Api.getDefault(1), each composed with
 * the io_main transformer. returnBackLastPoint and checkSingleGps both take a position and a
 * gpsGroupId string, while addMatch is the same call found in the other court models.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.RemarkMesureCourtBean;
import com.welvizo.magicsoccer.ui.main.contract.MeasureActivityContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

public class MeasureActivityModel implements MeasureActivityContract.Model {
    @Override
    public Flowable<BaseResponse> returnBackLastPoint(String position, String gpsGroupId) {
        // Returns a raw BaseResponse, so only its envelope is typed for the caller.
        return Api.getDefault(1).returnBackLastPoint(position, gpsGroupId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<RemarkMesureCourtBean>> remarkMesureCourt(int userId) {
        return Api.getDefault(1).remarkMesureCourt(userId)
                .compose(RxSchedulers.<BaseResponse<RemarkMesureCourtBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse> checkSingleGps(int userId,
                                                 String gpsLat,
                                                 String gpsLon,
                                                 String position,
                                                 String gpsGroupId,
                                                 float latitude,
                                                 float longitude) {
        // Seven arguments are passed by position in declared order; gpsLat and gpsLon go as
        // Strings while latitude and longitude go as floats, and same-typed neighbours would still
        // compile if swapped.
        return Api.getDefault(1).checkSingleGps(userId, gpsLat, gpsLon, position, gpsGroupId,latitude,longitude)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Flowable<BaseResponse<AddMatchBean>> addMatch(int userId, int courtId, float latitude, float longitude) {
        return Api.getDefault(1).addMatch(userId, courtId, latitude, longitude).compose(RxSchedulers.<BaseResponse<AddMatchBean>>io_main());
    }
}
