/*
 * Defines the court detail screen's roles: a model that loads one court by id and deletes a court
 * by id and uid, a presenter typed on this view and model, and a view that receives the detail
 * bean or the delete response.
 */
package com.welvizo.magicsoccer.v2.ui.me.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;

import io.reactivex.Flowable;

public interface MyCourtDetailContract {



    interface View extends BaseView {

        void responseCourtDetail(CourtDetailBean courtDetailBean);

        /**
         * Takes the whole untyped response rather than a data field, because the model's delete
         * call declares no typed payload.
         */
        void responseDeleteCourt(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {

        Flowable<BaseResponse<CourtDetailBean>> courtDetail(int courtId);

        Flowable<BaseResponse> deleteCourt(int id, int uid);

    }

    abstract class Presenter extends BasePresenter<MyCourtDetailContract.View, MyCourtDetailContract.Model> {

        public abstract void requestCourtDetail(int courtId );

        public abstract void requestDeleteCourt(int id, int uid);


    }

}
