/*
 * Declares the view, model and presenter roles for loading a match's summary by match id: the
 * Model returns a Flowable of BaseResponse wrapping MatchDetailSituationBean, and the View's
 * responseMatchDetailBase receives that bean.
 */
package com.welvizo.magicsoccer.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailSituationBean;

import io.reactivex.Flowable;

public interface SummarizeFragmentContract {


    interface View extends BaseView {

        void responseMatchDetailBase(MatchDetailSituationBean data);
    }

    interface Model extends BaseModel {

        Flowable<BaseResponse<MatchDetailSituationBean>> getMatchDetailBase(int matchId);
    }

    /**
     * Typed on this contract's View and Model through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View, Model> {


        abstract public void requestMatchDetailBase(int matchId);
    }

}
