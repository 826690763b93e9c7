/*
 * Backs the court-choosing screen with two stateless requests, one for courts near a user and
 * position and one that adds a match on a court, both sent through Api.getDefault(1) and the
 * io_main transformer.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.ui.main.contract.ChooseSoccerFieldContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

public class ChooseSoccerFieldModel implements ChooseSoccerFieldContract.Model {
    @Override
    public Flowable<BaseResponse<SoccerFieldBean>> getCourts(int userId, String latitude, String longitude) {
        // Coordinates go as Strings here but as floats in addMatch, so callers must hold or
        // convert both forms.
        return Api.getDefault(1).getCourts(userId, latitude, longitude)
                .compose(RxSchedulers.<BaseResponse<SoccerFieldBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse<AddMatchBean>> addMatch(int userId, int courtId, float latitude, float longitude) {
        return Api.getDefault(1).addMatch(userId, courtId, latitude, longitude)
                .compose(RxSchedulers.<BaseResponse<AddMatchBean>>io_main());
    }
}
