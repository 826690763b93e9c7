/*
 * Declares the view, model and presenter roles for loading a user's info on the More screen. The
 * presenter's requestUserInfo(userId) matches Model.getUserInfo(userId), and View.responseUserInfo
 * takes the UserBean inside the response.
 */
package com.welvizo.magicsoccer.ui.more.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;

import io.reactivex.Flowable;

public interface MoreFragmentContract {

    interface View extends BaseView {
        void responseUserInfo(UserBean userBean);
    }

    /**
     * Has the same getUserInfo signature as EditInfoActivityContract.Model, so both screens can
     * fetch the same user data.
     */
    public interface Model extends BaseModel {
        Flowable<BaseResponse<UserBean>> getUserInfo(int userId);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestUserInfo(int userId);
    }
}
