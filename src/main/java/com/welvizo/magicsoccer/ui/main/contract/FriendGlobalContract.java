package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.bean.UserGlobalAbilityCompareBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：Friend和Global界面的MVP<p>
 */
public interface FriendGlobalContract {
    /**
     * type must be the text "day" or "week"; no other period is described.
     */
    interface Model extends BaseModel {
        /**
         * 用户的成就
         * @param userId 用户的ID
         * @return 请求回来的flowable
         */
        Flowable<BaseResponse<AchievementBean>> getUserAchievement(int userId);

        /**
         * 刷新用户和朋友global界面的比较数据
         * @param userId 用户的Id
         * @param friendId 朋友的Id
         * @param type 刷新的方式，day/week
         * @return 获取到的二者global的比较数据
         */
        Flowable<BaseResponse<UserGlobalAbilityCompareBean>> userGlobalAbilityCompare(int userId, int friendId, String type);

    }

    /**
     * The achievement and comparison results arrive on separate callbacks, and their order is not
     * fixed.
     */
    interface View extends BaseView {
        /**
         * 返回用户的成就信息
         * @param achievementBean 用户的成就信息
         */
        void responseUserAchievement(AchievementBean achievementBean);

        /**
         * 返回刷新用户和朋友global界面的比较数据
         * @param userGlobalAbilityCompareBean 返回的比较数据
         */
        void responseUserGlobalAbilityCompare(UserGlobalAbilityCompareBean userGlobalAbilityCompareBean);

    }

    /**
     * friendId names the user whose global data is compared against userId.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取用户的成就
         *
         * @param userId 用户的id
         */
        public abstract void requestUserAchievement(int userId);

        /**
         * 刷新用户和朋友global界面的比较数据
         * @param userId 用户的Id
         * @param friendId 朋友的Id
         * @param type 刷新的方式，day/week
         */
        public abstract void requestUserGlobalAbilityCompare(int userId, int friendId, String type);
    }
}
