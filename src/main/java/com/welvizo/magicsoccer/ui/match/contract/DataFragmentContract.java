/*
 * Declares the view, model and presenter roles for loading one match's detail data: the Model
 * returns an RxJava Flowable of BaseResponse wrapping MatchDetailDataBean for a match id, and the
 * View receives the bean itself.
 */
package com.welvizo.magicsoccer.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailDataBean;

import io.reactivex.Flowable;

public interface DataFragmentContract {

    interface View extends BaseView {

        void responseMatchDetailData(MatchDetailDataBean data);
    }

    interface Model extends BaseModel {

        Flowable<BaseResponse<MatchDetailDataBean>> getMatchDetailData(int matchId);
    }

    /**
     * Binds this View and Model as BasePresenter's type arguments.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        abstract public void requestMatchDetailData(int matchId);
    }
}
