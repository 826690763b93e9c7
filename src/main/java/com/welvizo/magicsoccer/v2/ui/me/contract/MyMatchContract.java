/*
 * Defines the match list screen's roles: a model that loads one page of matches and joins or quits
 * a match for a user, a presenter typed on this view and model, and a view with one callback per
 * result.
 */
package com.welvizo.magicsoccer.v2.ui.me.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.v2.ui.me.bean.MyMatchBean;

import io.reactivex.Flowable;

/**
 * 功能描述：我的赛事MVP Contract
 */
public interface MyMatchContract {

    interface View extends BaseView {
        void responseMyMatch(MyMatchBean myMatchBean);

        /**
         * Quit and join results arrive as the untyped response, since their model calls declare no
         * typed payload.
         */
        void responseQuitMatch(BaseResponse baseResponse);

        void responseJoinMatch(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {

        /**
         * All six arguments pass unchanged through MyMatchModel to the list endpoint, so callers
         * supply every filter on each call.
         */
        Flowable<BaseResponse<MyMatchBean>> myMatch(int uid, int page, String latitude, String longitude, String date, int onlyMy);

        Flowable<BaseResponse> quitMatch(int uid, int matchid);

        Flowable<BaseResponse> joinMatch(int uid, int matchid);

    }

    abstract class Presenter extends BasePresenter<MyMatchContract.View, MyMatchContract.Model> {


        public abstract void requestMyMatch(int uid, int page, String latitude, String longitude, String date, int onlyMy);

        public abstract void requestQuitMatch(int uid, int matchid);

        public abstract void requestJoinMatch(int uid, int matchid);
    }


}
