/*
 * Looks up a device by pin code and serial number and binds that device to a user, reporting both
 * outcomes to the view. The lookup forwards its data even when null, toasting the server message
 * first, and logs and toasts failures. The bind call treats code 200 as success and passes the
 * whole BaseResponse on, toasting getMsg() for any other code.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.DeviceBean;
import com.welvizo.magicsoccer.ui.main.contract.ConnectContract;

public class ConnectPresenter extends ConnectContract.Presenter {
    @Override
    public void requestDeviceInfo(String pinCode, String deviceSn) {
        // pinCode and deviceSn are handed to the model in that order, and the view receives a
        // DeviceBean that may be null.
        mModel.getDeviceInfo(pinCode,deviceSn)
                .subscribe(new RxSubscriber<BaseResponse<DeviceBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<DeviceBean> baseResponse) {

                        if (baseResponse!=null){
                            if (baseResponse.data==null){
                                ToastUitl.showShort(baseResponse.message);
                            }
                            mView.responseDeviceInfo(baseResponse.data);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        Logger.i(message);
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    public void requestBindUser(String deviceSn, int userId) {
        mModel.bindUser(deviceSn,userId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // Success is judged by the status code rather than by data, because the
                        // response is used raw with no typed payload; a reply with code 404, for
                        // example, goes to the toast.
                        if (baseResponse != null && baseResponse.code==200) {
                            mView.responseBindUser(baseResponse);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
