/*
 * Declares the view, model and presenter roles for loading a match's heat map detail by match id:
 * the Model returns a Flowable of BaseResponse wrapping MatchDetailHotMapBean, and the View
 * receives that bean.
 */
package com.welvizo.magicsoccer.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailHotMapBean;

import io.reactivex.Flowable;

public interface SubentryHeatMapsFragmentContract {
    interface View extends BaseView {

        void responseMatchDetailHotMap(MatchDetailHotMapBean data);
    }

    interface Model extends BaseModel {


        Flowable<BaseResponse<MatchDetailHotMapBean>> getMatchDetailHotMap(int matchId);
    }

    /**
     * Binds this View and Model as the type arguments of BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        abstract public void requestMatchDetailHotMap(int matchId);
    }
}
