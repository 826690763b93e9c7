/*
 * Declares the model, view and presenter for the user capacity screen. The Model loads a
 * CapacityBean for one int user id as a Flowable of BaseResponse. The View receives the unwrapped
 * bean through responseUserCapacity.
 */
package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：显示用户能力界面的mvp<p>
 */
public interface CapacityFragmentContract {

    interface Model extends BaseModel {
        /**
         * 获取用户的本场比赛能力
         *
         * @param userId 用户的Id
         * @return 得到的flowable
         */
        Flowable<BaseResponse<CapacityBean>> getUserCapacity(int userId);
    }

    interface View extends BaseView {
        /**
         * 返回用户的能力给view
         *
         * @param capacityBean 用户的各种能力
         */
        void responseUserCapacity(CapacityBean capacityBean);
    }

    /**
     * The generic parameters of BasePresenter bind it to this contract's View and Model, so a
     * subclass works with those exact types.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取用户的用户当前比赛的能力
         *
         * @param userId 用户的id
         */
        public abstract void requestUserCapacity(int userId);
    }
}
