/*
 * Declares the view, model and presenter roles for loading a user's ball team. The presenter's
 * requestBallTeam(userId) matches Model.getBallTeam(userId), whose BaseResponse wraps the
 * BallTeamBean that View.responseBallTeam receives.
 */
package com.welvizo.magicsoccer.ui.more.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.more.bean.BallTeamBean;

import io.reactivex.Flowable;

public interface ChooseTeamContract {

    interface View extends BaseView {
        void responseBallTeam(BallTeamBean ballTeamBean);
    }

    public interface Model extends BaseModel {
        Flowable<BaseResponse<BallTeamBean>> getBallTeam(int userId);
    }

    /**
     * Abstract, so each implementation supplies the request logic; BasePresenter is typed with
     * this contract's View and Model.
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestBallTeam(int userId);
    }


}
