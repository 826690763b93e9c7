/*
 * Declares the view, model and presenter roles for loading a match's mood detail by match id: the
 * Model returns a Flowable of BaseResponse wrapping MatchDetailMoodBean, and the View receives
 * that bean.
 */
package com.welvizo.magicsoccer.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailMoodBean;

import io.reactivex.Flowable;

public interface MoodFragmentContract {

    interface View extends BaseView {

        void responseMatchDetailMood(MatchDetailMoodBean data);
    }

    interface Model extends BaseModel {

        Flowable<BaseResponse<MatchDetailMoodBean>> matchDetailMood(int matchId);
    }

    /**
     * Typed on this contract's View and Model through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        abstract public void requestMatchDetailMood(int matchId);
    }
}
