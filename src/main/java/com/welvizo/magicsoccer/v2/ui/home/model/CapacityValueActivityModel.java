/*
 * Gives the capacity screen's presenter a Flowable of one user's capacity data, taken from the
 * service that Api.getDefault(1) returns.
 */
package com.welvizo.magicsoccer.v2.ui.home.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.CapacityValueActivityContract;

import io.reactivex.Flowable;

public class CapacityValueActivityModel implements CapacityValueActivityContract.Model {
    @Override
    public Flowable<BaseResponse<CapacityBean>> getUserCapacity(int userId) {
        // The RxSchedulers io_main transformer is applied here, so callers subscribe to a stream
        // whose schedulers are already set.
        return Api.getDefault(1).getUserCapacity(userId)
                .compose(RxSchedulers.<BaseResponse<CapacityBean>>io_main());
    }
}
