package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.DeviceBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：连接并绑定戒指的mvp<p>
 */
public interface ConnectContract {

    /**
     * getDeviceInfo must succeed with the correct pin before bindUser is called on the same
     * serial.
     */
    interface Model extends BaseModel {
        /**
         * 输入设备的序列后，可以返回该戒指相对应的信息
         * @param bleId sn号
         * @param pinCode pinCode码
         * @return 获取设备的信息
         */
        Flowable<BaseResponse<DeviceBean>> getDeviceInfo(String bleId, String pinCode);

        /**
         * 绑定戒指
         * @param bleId sn号
         * @param userId 用户Id
         * @return 绑定的戒指返回的通用的json数据
         */
        Flowable<BaseResponse> bindUser(String bleId, int userId);
    }

    /**
     * A bind result arrives as a plain BaseResponse with no typed payload, so the view reads its
     * status fields.
     */
    interface View extends BaseView {
        /**
         * 设备的信息返回返回给View
         * @param deviceBean                 设备的信息
         *
         */
        void responseDeviceInfo(DeviceBean deviceBean);

        /**
         * 返回用户和设备绑定的结果
         * @param baseResponse 用户和设备绑定的结果
         */
        void responseBindUser(BaseResponse baseResponse);
    }

    /**
     * Both requests use the same serial string as bleId, so read it once and pass it to each.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取设备的信息
         * @param bleId sn号
         * @param pinCode pairing码
         */
        public abstract void requestDeviceInfo(String bleId, String pinCode);
        /**
         * 绑定用户和设备
         * @param bleId sn号
         * @param userId 用户Id
         */
        public abstract void requestBindUser(String bleId, int userId);
    }
}
