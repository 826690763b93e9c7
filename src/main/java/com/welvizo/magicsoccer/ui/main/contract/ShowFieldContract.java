package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：展示球场的mvp方法<p>
 */
public interface ShowFieldContract {
    /**
     * addCourt returns an AddCourtBean whose courtId is then passed to addMatch.
     */
    interface Model extends BaseModel {
        /**
         * 获取球场的详细数据
         * @param courtId 球场的Id
         * @return 获取球场的详细数据
         */
        Flowable<BaseResponse<CourtDetailBean>> courtDetail(int courtId);

        /**
         * 保存球场
         * @param userId 用户的id
         * @param courtName 球场的名字
         * @param address 球场对应的地址信息
         * @param courtType 球场的类型：0，人造草皮、1，草地、2，其他
         * @param description 球场的描述
         * @return 返回保存后的球场ID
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
    }

    /**
     * The court detail and the saved-court id come back on separate callbacks.
     */
    interface View extends BaseView {
        /**
         * 返回的球场的详细数据
         * @param courtDetailBean 返回的球场的详细数据
         */
        void responseCourtDetail(CourtDetailBean courtDetailBean);

        /**
         * 将保存的球场的Id返回给View
         * @param addCourtBean 返回的球场id对象
         */
        void responseAddCourt(AddCourtBean addCourtBean);

        /**
         * 返回创建比赛成功的数据
         *
         * @param addMatchBean 创建比赛信息
         */
       void responseAddMatchBean(AddMatchBean addMatchBean);
    }

    /**
     * courtType accepts only 0, 1 or 2, matching the codes in the addCourt javadoc.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取球场的信息
         * @param courtId 球场的Id
         */
        public abstract void requestCourtDetail(int courtId);

        /**
         * 保存球场的方法
         * @param userId 用户的id
         * @param courtName 球场的名字
         * @param address 球场对应的地址信息
         * @param courtType 球场的类型：0，人造草皮、1，草地、2，其他
         * @param description 球场的描述
         */
        public abstract void requestAddCourt(int userId, String courtName, String address, int courtType, String description);

        /**
         * 创建比赛的方法
         * @param userId 用户的Id
         * @param courtId       选择球场的id
         * @param realLongitude 用户当前的经度
         * @param realLatitude  用户当前的纬度
         */
        public abstract void requestAddMatch(int userId, int courtId, float realLongitude, float realLatitude);
    }

}
