/*
 * Declares the create-match MVP contract. The Model submits a new match and returns a Flowable of
 * a wrapped CreateMatchBean. The Presenter exposes a request with the same ten arguments, and the
 * View receives the unwrapped bean.
 */
package com.welvizo.magicsoccer.v2.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;

import io.reactivex.Flowable;

public interface CreateMatchFragmentContract {
    interface Model extends BaseModel {
        /**
         * The coordinates travel as strings, with latitude placed before the misspelled longtitude
         * parameter in this order.
         */
        Flowable<BaseResponse<CreateMatchBean>> createMatch(int user_id, String begin_date, String begin_time, int people_number, String address, String latitude, String longtitude, int credit, int grade, int cost);
    }

    interface View extends BaseView {
        void responseCreateMatch(CreateMatchBean response);
    }

    abstract class Presenter extends BasePresenter<CreateMatchFragmentContract.View, CreateMatchFragmentContract.Model> {
        public abstract void requestCreateMatch(int user_id, String begin_date, String begin_time, int people_number, String address, String latitude, String longtitude, int credit, int grade, int cost);

    }
}
