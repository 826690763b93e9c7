/*
 * Declares the main screen's view, model and presenter roles for two independent lookups, each
 * keyed by user id: the user's profile as a UserBean, and whether an unfinished match exists as a
 * HasUnfinishedMatchBean. Each model call returns a Flowable of a wrapped bean and each view
 * callback receives the bare bean, so either pair can run alone.
 */
package com.welvizo.magicsoccer.v2.ui.home.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;

import io.reactivex.Flowable;

public interface MainActivityContract {
    interface View extends BaseView {
        void responseUserInfo(UserBean userBean);//获取用户信息

        void responseHasUnfinishedMatch(HasUnfinishedMatchBean unfinishedMatchBean);//是否有未完成比赛
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse<UserBean>> getUserInfo(int user_id);//获取用户信息

        Flowable<BaseResponse<HasUnfinishedMatchBean>> hasUnfinishedMatch(int user_id);//是否有未完成比赛
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestUserInfo(int user_id);//获取用户信息

        public abstract void requestHasUnfinishedMatch(int user_id);//是否有未完成比赛
    }
}
