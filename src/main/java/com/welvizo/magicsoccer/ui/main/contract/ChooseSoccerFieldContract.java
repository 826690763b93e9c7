package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：选择球场的mvp<p>
 */
public interface ChooseSoccerFieldContract {

    /**
     * Coordinates are Strings when fetching courts but floats when creating a match, so convert
     * them when moving between the two calls.
     */
    interface Model extends BaseModel {
        /**
         * 刷新半径内的球场
         *
         * @param boundary  上左下右的球场范围
         * @param longitude 用户的经度
         * @param latitude  用户的纬度
         * @return 主要返回的有球场坐标的flowable
         */
        Flowable<BaseResponse<SoccerFieldBean>> getCourts(int boundary, String longitude, String latitude);

        /**
         * 创建比赛
         *
         * @param userId       用户的ID
         * @param courtId      选择球场的id
         * @param realLongitude 用户当前的经度
         * @param realLatitude  用户当前的纬度
         * @return 创建比赛的flowable
         */
        Flowable<BaseResponse<AddMatchBean>> addMatch(int userId, int courtId, float realLongitude, float realLatitude);
    }

    /**
     * responseAddMatchBean fires only after addMatch succeeds, and the view waits for it before
     * starting the match.
     */
    interface View extends BaseView {
        /**
         * 返回获取到的球场数据
         *
         * @param soccerFieldBean 球场数据
         */
        void responseGetCourts(SoccerFieldBean soccerFieldBean);

        /**
         * 返回创建比赛成功的数据
         *
         * @param addMatchBean 创建比赛信息
         */
        void responseAddMatchBean(AddMatchBean addMatchBean);
    }

    /**
     * The boundary is one int that stands for the top, left, bottom and right range together.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取球场
         * @param boundary 上左下右的球场范围
         * @param longitude 用户的经度
         * @param latitude 用户的纬度
         */
        public abstract void requestGetCourts(int boundary, String longitude, String latitude);

        /**
         * 创建比赛的方法
         * @param userId 用户的Id
         * @param courtId 选择球场的id
         * @param realLongitude 用户当前的经度
         * @param realLatitude 用户当前的纬度
         */
        public abstract void requestAddMatch(int userId, int courtId, float realLongitude, float realLatitude);
    }
}
