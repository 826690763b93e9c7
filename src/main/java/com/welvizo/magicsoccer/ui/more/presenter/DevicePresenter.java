/*
 * Runs three independent device requests: unbinding a user from a device serial, sending a device
 * serial for a user, and fetching upgrade info for a device id. Each request subscribes to the
 * model's stream and reports either to the view or to a short toast. The three requests share no
 * state, and they differ in what they treat as success.
 */
package com.welvizo.magicsoccer.ui.more.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.more.bean.UpgradeInfoBean;
import com.welvizo.magicsoccer.ui.more.contract.DeviceContract;

public class DevicePresenter extends DeviceContract.Presenter {

    @Override
    public void requestUnBindUer(String deviceSn, int userId) {
        mModel.unBindUser(deviceSn, userId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // Success here means code 200. The view receives the whole response rather
                        // than only its data.
                        if (baseResponse != null && baseResponse.code == 200) {
                            mView.responseUnBindUser(baseResponse);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    // In all three requests, a stream error shows its message as a toast and never
                    // reaches the view.
                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    public void requestSendDeviceSn(int userId) {
        mModel.sendDeviceSn(userId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // Any non-null response goes to the view whatever its code, so the view
                        // must read the code itself.
                        if (baseResponse != null) {
                            mView.responseSendDeviceSn(baseResponse);
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    public void requestUpgradeInfo(int deviceId) {
        mModel.upgradeInfo(deviceId)
                .subscribe(new RxSubscriber<BaseResponse<UpgradeInfoBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<UpgradeInfoBean> baseResponse) {
                        // Success is decided by non-null data, not by the code, so a response that
                        // carries data is shown even if its code is not 200.
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseUpgradeInfo(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });
    }
}
