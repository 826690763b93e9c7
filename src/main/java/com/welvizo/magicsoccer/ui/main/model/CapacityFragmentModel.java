/*
 * Fetches a user's capacity data for its presenter by forwarding the user id to Api.getDefault(1)
 * and applying the shared io_main transformer.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.ui.main.contract.CapacityFragmentContract;

import io.reactivex.Flowable;

public class CapacityFragmentModel implements CapacityFragmentContract.Model {
    @Override
    public Flowable<BaseResponse<CapacityBean>> getUserCapacity(int userId) {
        // The explicit type argument keeps compose returning Flowable<BaseResponse<CapacityBean>>.
        return Api.getDefault(1).getUserCapacity(userId).compose(RxSchedulers.<BaseResponse<CapacityBean>>io_main());
    }
}
