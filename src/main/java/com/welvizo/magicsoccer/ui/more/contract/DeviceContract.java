/*
 * Declares the view, model and presenter roles for three device operations: unbinding a user from
 * a device serial, sending a device serial request for a user, and fetching upgrade info for a
 * device id. Each presenter request has a model method with matching parameters and a view
 * callback for the result.
 */
package com.welvizo.magicsoccer.ui.more.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.more.bean.UpgradeInfoBean;

import io.reactivex.Flowable;

public interface DeviceContract {


    interface View extends BaseView {
        /**
         * Gets the raw BaseResponse, so the view has to read its status itself, unlike
         * responseUpgradeInfo, which gets the unwrapped bean.
         */
        void responseUnBindUser(BaseResponse baseResponse);

        void responseSendDeviceSn(BaseResponse response);

        void responseUpgradeInfo(UpgradeInfoBean upgradeInfoBean);
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse> unBindUser(String deviceSn, int userId);

        Flowable<BaseResponse> sendDeviceSn(int userId);

        Flowable<BaseResponse<UpgradeInfoBean>> upgradeInfo(int deviceId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes the same deviceSn and userId pair as Model.unBindUser.
         */
        public abstract void requestUnBindUer(String deviceSn, int userId);

        public abstract void requestSendDeviceSn(int userId);

        public abstract void requestUpgradeInfo(int deviceId);
    }

}
