/*
 * Declares the view, model and presenter roles for fetching one user's capacity data:
 * requestUserCapacity takes a user id, the model's getUserCapacity returns a Flowable of a wrapped
 * CapacityBean, and the view receives the bare CapacityBean.
 */
package com.welvizo.magicsoccer.v2.ui.home.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;

import io.reactivex.Flowable;

public interface CapacityValueActivityContract {
    interface View extends BaseView {
        void responseUserCapacity(CapacityBean info);
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse<CapacityBean>> getUserCapacity(int user_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestUserCapacity(int user_id);
    }
}
