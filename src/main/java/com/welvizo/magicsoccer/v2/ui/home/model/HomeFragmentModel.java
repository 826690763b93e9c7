/*
 * Gives the home fragment's presenter a Flowable of one user's capacity data, using the same
 * request and transformer as the capacity screen's model.
 */
package com.welvizo.magicsoccer.v2.ui.home.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.HomeFragmentContract;

import io.reactivex.Flowable;

public class HomeFragmentModel implements HomeFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<CapacityBean>> getUserCapacity(int userId) {
        // Api.getDefault(1) selects the service, and io_main is applied before the stream is
        // returned.
        return Api.getDefault(1).getUserCapacity(userId)
                .compose(RxSchedulers.<BaseResponse<CapacityBean>>io_main());
    }
}
