package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：AchievementFragment 的contract<p>
 */
public interface AchievementFragmentContract {

    /**
     * Every call returns a Flowable, so nothing reaches the server until the presenter subscribes.
     */
    interface Model extends BaseModel {
        /**
         * 用户的成就
         *
         * @param userId 用户的ID
         * @return 请求回来的flowable
         */
        Flowable<BaseResponse<AchievementBean>> getUserAchievement(int userId);

        /**
         * 获取用户的比赛历史
         *
         * @param userId 用户的Id
         * @param type   比赛状态：0未结束比赛，1结束比赛
         * @return 请求回来的flowable
         */
        Flowable<BaseResponse<MatchHistoryBean>> matchHistory(int userId, int type);
    }

    /**
     * Each callback gets only the unwrapped bean, so any error has to be reported through
     * BaseView.
     */
    interface View extends BaseView {
        /**
         * 返回用户的成就信息
         *
         * @param achievementBean 用户的成就信息
         */
        void responseUserAchievement(AchievementBean achievementBean);

        /**
         * 返回用户的比赛历史
         *
         * @param matchHistoryBean 用户的比赛历史
         */
        void responseMatchHistory(MatchHistoryBean matchHistoryBean);
    }

    /**
     * The type argument accepts only 0 for unfinished matches and 1 for finished ones; any other
     * value has no meaning given here.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取用户的成就
         *
         * @param userId 用户的id
         */
        public abstract void requestUserAchievement(int userId);

        /**
         * 获取用户的比赛历史记录
         *
         * @param userId 用户的id
         * @param type   比赛的状态，0：未结束；1：已结束
         */
        public abstract void requestMatchHistory(int userId, int type);
    }
}
