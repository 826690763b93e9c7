package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.RemarkMesureCourtBean;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：测量球场界面的mvp<p>
 */
public interface MeasureActivityContract {

    /**
     * Measuring goes in this order: remarkMesureCourt returns a gpsGroupId, checkSingleGps adds
     * points to that group, returnBackLastPoint removes the most recent point, and addMatch comes
     * last.
     */
    interface Model extends BaseModel {
        /**
         * 创建比赛
         *
         * @param userId        用户的ID
         * @param courtId       选择球场的id
         * @param realLongitude 用户当前的经度
         * @param realLatitude  用户当前的纬度
         * @return 创建比赛的flowable
         */
        Flowable<BaseResponse<AddMatchBean>> addMatch(int userId, int courtId, float realLongitude, float realLatitude);

        /**
         * 检查在mesure的场景下的球场gps数据的方法
         *
         * @param userId      用户的id
         * @param gpsGroupId  当前的球场组Id
         * @param sn          戒指的L的mac
         * @param bluetooth   戒指的R的mac
         * @param pin         戒指的L的蓝牙名字
         * @param longitude   经度
         * @param latitude    纬度
         * @return 把得到的结构通过flowable返回
         */
        Flowable<BaseResponse> checkSingleGps(int userId, String gpsGroupId, String sn, String bluetooth, String pin, float longitude, float latitude);

        /**
         * 远程调用后台，删除当前GPS组最后一个点的方法
         *
         * @param gpsGroupId 当前的球场组Id
         * @param device_sn  设备的sn号
         * @return 把得到的结构通过flowable返回
         */
        Flowable<BaseResponse> returnBackLastPoint(String gpsGroupId, String device_sn);

        /**
         * 通过mesure录入球场信息的方法
         *
         * @param courtId 选择球场的id
         * @return 把得到的结构通过flowable返回
         */
        Flowable<BaseResponse<RemarkMesureCourtBean>> remarkMesureCourt(int courtId);
    }

    /**
     * The GPS check and the undo return only a plain BaseResponse, so the view must read its
     * status.
     */
    interface View extends BaseView {
        /**
         * 返回创建比赛成功的数据
         *
         * @param addMatchBean 创建比赛信息
         */
        void responseAddMatchBean(AddMatchBean addMatchBean);

        /**
         * 返回检查在mesure的场景下的球场gps数据
         *
         * @param baseResponse 通用的返回json结构
         */
        void responseCheckSingleGps(BaseResponse baseResponse);

        /**
         * 返回远程调用后台，删除当前GPS组最后一个点的方法
         *
         * @param baseResponse 通用的返回json结构
         */
        void responseReturnBackLastPoint(BaseResponse baseResponse);

        /**
         * 返回通过mesure录入球场信息的方法
         * @param remarkMesureCourtBean 返回的gps的组Id
         */
        void responseRemarkMesureCourt(RemarkMesureCourtBean remarkMesureCourtBean);
    }

    /**
     * The javadoc for sn, bluetooth and pin does not match the parameter names, so trust the names
     * and the server contract over it.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 创建比赛的方法
         *
         * @param userId        用户的Id
         * @param courtId       选择球场的id
         * @param realLongitude 用户当前的经度
         * @param realLatitude  用户当前的纬度
         */
        public abstract void requestAddMatch(int userId, int courtId, float realLongitude, float realLatitude);

        /**
         * 检查在mesure的场景下的球场gps数据的方法
         *
         * @param userId      用户的id
         * @param gpsGroupId  当前的球场组Id
         * @param sn          戒指的L的mac
         * @param bluetooth   戒指的R的mac
         * @param pin         戒指的L的蓝牙名字
         * @param longitude   经度
         * @param latitude    纬度
         */
        public abstract void requestCheckSingleGps(int userId, String gpsGroupId, String sn, String bluetooth, String pin, float longitude, float latitude);

        /**
         * 远程调用后台，删除当前GPS组最后一个点的方法
         *
         * @param gpsGroupId 当前的球场组Id
         * @param device_sn  设备的sn号
         */
        public abstract void requestReturnBackLastPoint(String gpsGroupId, String device_sn);

        /**
         * 通过mesure录入球场信息的方法
         * @param courtId 选择球场的id
         */
        public abstract void requestRemarkMesureCourt(int courtId);
    }
}
