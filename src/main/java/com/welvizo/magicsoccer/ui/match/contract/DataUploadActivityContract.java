/*
 * Declares the view, model and presenter roles for fetching a match's base information by id: the
 * Model yields a Flowable of BaseResponse wrapping MatchBaseBean, and the View's callback takes
 * the bean.
 */
package com.welvizo.magicsoccer.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;

import io.reactivex.Flowable;

public interface DataUploadActivityContract {
    interface View extends BaseView {

        void responseMatchBase(MatchBaseBean data);
    }

    interface Model extends BaseModel {

        Flowable<BaseResponse<MatchBaseBean>> matchBase(int matchId);
    }

    /**
     * Ties this contract's View and Model together through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<View, Model> {


        abstract public void requestMatchBase(int matchId);
    }
}
