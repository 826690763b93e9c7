/*
 * Declares the view, model and presenter roles for sending a suggestion made of a user id,
 * content, mobile and type. The presenter request and the model call take the same four values in
 * the same order.
 */
package com.welvizo.magicsoccer.ui.more.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;

import io.reactivex.Flowable;

public interface ReportActivityContract {

    interface View extends BaseView {

        void responseSuggestion(BaseResponse baseResponse);
    }

    public interface Model extends BaseModel {
        /**
         * Returns an untyped BaseResponse, so there is no payload bean and responseSuggestion
         * works from the bare response.
         */
        Flowable<BaseResponse> suggestion(int userId, String content, String mobile, String type);

    }

    public abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestSuggestion(int userId, String content, String mobile, String type);

    }

}
