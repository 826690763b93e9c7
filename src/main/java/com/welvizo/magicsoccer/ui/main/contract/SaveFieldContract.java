package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldGpsBean;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：保存球场的mvp<p>
 */
public interface SaveFieldContract {
    /**
     * Order of calls: courtGps for the measured group, then addCourt, which gives courtId, then
     * addMatch, and finishMatch last.
     */
    interface Model extends BaseModel {
        /**
         * 获取球场的经纬度数据
         *
         * @param gpsGroupId gps数据组的Id
         * @return 获取的经纬度数据
         */
        Flowable<BaseResponse<SoccerFieldGpsBean>> courtGps(String gpsGroupId);

        /**
         * 保存球场
         *
         * @param userId      用户的id
         * @param courtName   球场的名字
         * @param address     球场对应的地址信息
         * @param courtType   球场的类型：0，人造草皮、1，草地、2，其他
         * @param description 球场的描述
         * @return 保存后的球场Id
         */
        Flowable<BaseResponse<AddCourtBean>> addCourt(int userId, String courtName, String address, int courtType, String description);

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

        /**
         * 结束比赛
         *
         * @param matchId     创建比赛获取的比赛id
         * @param mate_status 比赛的状态，未结束为1，结束为2
         * @return 结束比赛的返回值
         */
        Flowable<BaseResponse> finishMatch(int matchId, int mate_status);
    }

    /**
     * responseAddCourtError is the only explicit failure callback, so an addCourt failure must
     * route to it.
     */
    interface View extends BaseView {
        /**
         * 返回球场的经纬度数据
         *
         * @param soccerFieldGpsBean 获取的球场的经纬度数据
         */
        void responseCourtGps(SoccerFieldGpsBean soccerFieldGpsBean);

        /**
         * 返回包含保存后的球场Id
         *
         * @param addCourtBean 保存后的球场ID
         */
        void responseAddCourt(AddCourtBean addCourtBean);

        /**
         * 返回创建比赛成功的数据
         *
         * @param addMatchBean 创建比赛信息
         */
        void responseAddMatchBean(AddMatchBean addMatchBean);

        /**
         * 保存球场失败的回调
         */
        void responseAddCourtError();

        /**
         * 结束比赛的接口返回状态
         *
         * @param baseResponse 比赛手动结束的结果
         */
        void responseFinishMatch(BaseResponse baseResponse);
    }

    /**
     * requesCourtGps keeps its spelling, so anything that overrides or calls it must use the same
     * name.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取球场的经纬度数据
         *
         * @param gpsGroupId gps数据组的Id
         */
        public abstract void requesCourtGps(String gpsGroupId);

        /**
         * 保存球场
         *
         * @param userId      用户的id
         * @param courtName   球场的名字
         * @param address     球场对应的地址信息
         * @param courtType   球场的类型：0，人造草皮、1，草地、2，其他
         * @param description 球场的描述
         */
        public abstract void requestAddCourt(int userId, String courtName, String address, int courtType, String description);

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
         * 结束比赛
         *
         * @param matchId  当前比赛的Id
         * @param isFinish 比赛的状态，未结束为1，结束为2
         */
        public abstract void requestFinishMatch(int matchId, int isFinish);
    }
}
