/*
 * Gives the star card presenter a Flowable of the star grade data, requested from
 * Api.getDefault(1) without any user id.
 */
package com.welvizo.magicsoccer.v2.ui.home.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.v2.ui.home.StarLevelBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.StarCardLevelContract;

import io.reactivex.Flowable;

public class StarCardLevelModel implements StarCardLevelContract.Model {
    @Override
    public Flowable<BaseResponse<StarLevelBean>> star_grade() {
        // The io_main transformer is applied before the stream goes back to the presenter.
        return Api.getDefault(1).star_grade()
                .compose(RxSchedulers.<BaseResponse<StarLevelBean>>io_main());
    }
}
