/*
 * Wraps two device requests for the connect screen: one sends a pin code and device serial, the
 * other sends that serial with a user id; each goes to Api.getDefault(1) through io_main.
 */
package com.welvizo.magicsoccer.ui.main.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.main.bean.DeviceBean;
import com.welvizo.magicsoccer.ui.main.contract.ConnectContract;

import io.reactivex.Flowable;

public class ConnectModel implements ConnectContract.Model {
    @Override
    public Flowable<BaseResponse<DeviceBean>> getDeviceInfo(String pinCode, String deviceSn) {
        return Api.getDefault(1).getDeviceInfo(pinCode, deviceSn)
                .compose(RxSchedulers.<BaseResponse<DeviceBean>>io_main());
    }

    @Override
    public Flowable<BaseResponse> bindUser(String deviceSn, int userId) {
        // The result is a raw BaseResponse with no declared payload type, so callers only get its
        // envelope.
        return Api.getDefault(1).bindUser(deviceSn, userId)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
