/*
 * Gives the field-choosing presenter a Flowable of the soccer fields for a user at given
 * coordinates, taken from Api.getDefault(1).
 */
package com.welvizo.magicsoccer.v2.ui.home.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.ChooseFieldContract;

import io.reactivex.Flowable;

public class ChooseFieldModel implements ChooseFieldContract.Model {
    @Override
    public Flowable<BaseResponse<SoccerFieldBean>> getCourts(int userId, String latitude, String longitude) {
        // Latitude and longitude pass through unchanged as strings, after the user id; the io_main
        // transformer is applied before returning.
        return Api.getDefault(1).getCourts(userId,latitude,longitude)
                .compose(RxSchedulers.<BaseResponse<SoccerFieldBean>>io_main());
    }
}
