/*
 * Declares the model, view and presenter for the bottom navigation fragment, built around two
 * lookups keyed by the same int user id: the logged-in user's UserBean and the user's unfinished
 * match as a HasUnfinishedMatchBean. Each Model method returns a Flowable wrapping a BaseResponse,
 * and each View callback takes the unwrapped bean. The contract sets no order between the two
 * requests. The same two bean types appear in ToFragmentListener.
 */
package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：底部导航Fragment的MVP<p>
 */
public interface MainFragmentContract {
    interface Model extends BaseModel {
        /**
         * 获取登入的用户的实体类
         *
         * @param userId userId
         * @return 返回获取用户的flowable
         */
        Flowable<BaseResponse<UserBean>> getUserInfo(int userId);

        /**
         * 获取用户还未完成的比赛
         *
         * @param userId userId
         * @return 返回获取用户还未完成的比赛
         */
        Flowable<BaseResponse<HasUnfinishedMatchBean>> hasUnfinishedMatch(int userId);
    }

    interface View extends BaseView {
        /**
         * 返回获取的登入用户的实体类
         *
         * @param userBean 获取的登入用户的实体类
         */
        void responseUserInfo(UserBean userBean);

        /**
         * 返回用户还未完成的比赛
         *
         * @param unfinishedMatchBean 返回用户还未完成的比赛
         */
        void responseHasUnfinishedMatch(HasUnfinishedMatchBean unfinishedMatchBean);
    }

    /**
     * Its two request methods match the Model calls and View callbacks above one to one, by name,
     * and each takes only the user id.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取登入用户的信息
         *
         * @param userId userId
         */
        public abstract void requestUserInfo(int userId);

        /**
         * 获取用户是否有未完成的比赛
         *
         * @param userId userId
         */
        public abstract void requestHasUnfinishedMatch(int userId);
    }
}
