/*
 * Declares the home screen's view, model and presenter roles for fetching a user's capacity data
 * by user id, with the same shape as the capacity-value contract: a Flowable of a wrapped
 * CapacityBean from the model, a bare CapacityBean to the view.
 */
package com.welvizo.magicsoccer.v2.ui.home.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;

import io.reactivex.Flowable;

public interface HomeFragmentContract {
    interface View extends BaseView {
        void responseUserCapacity(CapacityBean userCapacity);
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse<CapacityBean>> getUserCapacity(int user_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestUserCapacity(int user_id);
    }
}
