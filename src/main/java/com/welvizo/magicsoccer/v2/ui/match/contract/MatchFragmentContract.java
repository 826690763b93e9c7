/*
 * Declares the MVP contract for the community match list. The Model exposes three Flowable calls:
 * a paged, location-filtered listing, joining a match, and quitting a match. The Presenter mirrors
 * each call with a request method, and the View has a matching response callback.
 */
package com.welvizo.magicsoccer.v2.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;

import io.reactivex.Flowable;

public interface MatchFragmentContract {
    interface Model extends BaseModel {
        Flowable<BaseResponse<ShequMatchListBean>> shequMatchList(int user_id, int page, String district, String city, String school, int all);

        /**
         * Join and quit return a bare BaseResponse, so their View callbacks receive the wrapper
         * itself. The list call's callback gets the unwrapped bean instead.
         */
        Flowable<BaseResponse> joinMatch(int user_id, int match_id);

        Flowable<BaseResponse> quitMatch(int user_id, int match_id);
    }

    interface View extends BaseView {

        void responseShequMatchList(ShequMatchListBean response);

        void responseJoinMatch(BaseResponse response);

        void responseQuitMatch(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<MatchFragmentContract.View, MatchFragmentContract.Model> {
        public abstract void requestShequMatchList(int user_id, int page, String district, String city, String school, int all);

        public abstract void requestJoinMatch(int user_id, int match_id);

        public abstract void requestQuitMatch(int user_id, int match_id);
    }
}
