/*
 * Implements the device model as three one-line calls on Api.getDefault(1), each passing its
 * arguments through unchanged. Each wraps the resulting Flowable with RxSchedulers.io_main, and
 * nothing is sent until a caller subscribes.
 */
package com.welvizo.magicsoccer.ui.more.model;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSchedulers;
import com.welvizo.magicsoccer.api.Api;
import com.welvizo.magicsoccer.ui.more.bean.UpgradeInfoBean;
import com.welvizo.magicsoccer.ui.more.contract.DeviceContract;

import io.reactivex.Flowable;

public class DeviceModel implements DeviceContract.Model {
    @Override
    public Flowable<BaseResponse> unBindUser(String deviceSn, int userId) {
        // Passes deviceSn before userId, the same order as the contract method.
        return Api.getDefault(1).unbindUser(deviceSn, userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse> sendDeviceSn(int userId) {
        return Api.getDefault(1).sendDeviceSn(userId).compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse<UpgradeInfoBean>> upgradeInfo(int deviceId) {
        // The only call here with a typed payload, an UpgradeInfoBean inside the response.
        return Api.getDefault(1).upgradeInfo(deviceId).compose(RxSchedulers.io_main());
    }
}
