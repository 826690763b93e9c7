/*
 * Wraps three location-related API requests, each taking its client from Api.getDefault(1) and
 * composing RxSchedulers.io_main() before handing the Flowable to SearchSatellitePresenter. No
 * state is kept here, so the calls may be made in any order.
 */
package com.welvizo.magicsoccer.ui.match.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.ui.match.bean.MgaonLineBean;
import com.welvizo.magicsoccer.ui.match.contract.SearchSatelliteContract;

import io.reactivex.Flowable;

public class SearchSatelliteModel implements SearchSatelliteContract.Model {
    @Override
    public Flowable<BaseResponse<MgaonLineBean>> mgaonline(String lat, String lon) {
        return Api.getDefault(1).mgaonline(lat, lon).compose(RxSchedulers.<BaseResponse<MgaonLineBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<AddMatchBean>> addMatch(int userId, int courtId, float latitude, float longitude) {
        return Api.getDefault(1).addMatch(userId, courtId, latitude, longitude).compose(RxSchedulers.<BaseResponse<AddMatchBean>>io_main());

    }

    /**
     * Takes coordinates both as strings (gpsLat, gpsLon) and as floats (latitude, longitude),
     * passing all seven arguments through unchanged and in the same order; the raw BaseResponse
     * type names no data payload type.
     */
    @Override
    public Flowable<BaseResponse> checkSingleGps(int userId, String gpsLat, String gpsLon, String position, String gpsGroupId, float latitude, float longitude) {
        return Api.getDefault(1).checkSingleGps(userId, gpsLat, gpsLon, position, gpsGroupId, latitude, longitude).compose(RxSchedulers.<BaseResponse>io_main());

    }
}
