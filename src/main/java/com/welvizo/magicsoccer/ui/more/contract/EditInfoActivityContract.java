/*
 * Declares the view, model and presenter roles for the profile edit screen: loading a user, saving
 * edits and getting a QiNiu upload token. Each presenter request has a model method with matching
 * parameters and a view callback; saving and loading both answer with a UserBean.
 */
package com.welvizo.magicsoccer.ui.more.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.more.bean.QiNiuTokenBean;

import io.reactivex.Flowable;

public interface EditInfoActivityContract {

    interface View extends BaseView {
        void responseUserInfo(UserBean userBean);

        void responseEditInfo(UserBean userSuccessBean);

        void responseQiNiuToken(QiNiuTokenBean qiNiuTokenBean);
    }

    public interface Model extends BaseModel {
        Flowable<BaseResponse<UserBean>> getUserInfo(int userId);

        /**
         * Takes the same twelve profile values, in the same order, as the presenter's
         * requestEditInfo. There is no user id parameter, so the implementation must supply one
         * itself.
         */
        Flowable<BaseResponse<UserBean>> updateUserInfo(String name, String nickName, String birthday, String headImg, String sex, int height, int weight, String role1, String role2, String foot, int footballTeam, String description);

        /**
         * Keyed by userId; the token comes back wrapped in a QiNiuTokenBean for
         * responseQiNiuToken.
         */
        Flowable<BaseResponse<QiNiuTokenBean>> qiniuToken(int userId);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestUserInfo(int userId);

        public abstract void requestEditInfo(String name, String nickName, String birthday, String headImg, String sex, int height, int weight, String role1, String role2, String foot, int footballTeam, String description);

        public abstract void requestQiNiuToken(int userId);
    }
}
