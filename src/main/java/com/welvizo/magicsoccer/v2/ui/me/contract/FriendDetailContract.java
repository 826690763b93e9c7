/*
 * Defines the friend profile screen's three roles: a model that fetches a user record and a
 * capacity record by uid, a presenter typed on this view and model, and a view that receives each
 * unwrapped result.
 */
package com.welvizo.magicsoccer.v2.ui.me.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;

import io.reactivex.Flowable;

/**
 * 功能描述：好友个人信息页MVP Contract
 */
public interface FriendDetailContract {

    interface View extends BaseView {
        void responseUserInfo(UserBean userBean);
        void responseUserCapacity(CapacityBean capacityBean);
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse<UserBean>> getUserInfo(int uid);
        Flowable<BaseResponse<CapacityBean>> getUserCapacity(int uid);
    }

    /**
     * Each request method pairs with one model call and one view callback on the same subject.
     */
    abstract class Presenter extends BasePresenter<FriendDetailContract.View, FriendDetailContract.Model> {
        public abstract void requestUserInfo(int uid);
        public abstract void requestUserCapacity(int uid);
    }


}
