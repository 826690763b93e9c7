/*
 * Declares the MVP contract for a star screen with two Flowable calls. One call is keyed by
 * star_id and returns a bare BaseResponse; the other fetches a wrapped StarDetailBean by id. The
 * Presenter mirrors both as requests, and the View takes one callback for each.
 */
package com.welvizo.magicsoccer.v2.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.v2.ui.match.bean.StarDetailBean;

import io.reactivex.Flowable;

public interface SoccerStarContract {
    interface Model extends BaseModel {
        Flowable<BaseResponse> sameStar(int star_id);

        Flowable<BaseResponse<StarDetailBean>> starDetail(int id);
    }

    interface View extends BaseView {
        void responseSameStar(BaseResponse response);

        void responseStarDetail(StarDetailBean response);
    }

    abstract class Presenter extends BasePresenter<SoccerStarContract.View, SoccerStarContract.Model> {
        public abstract void requestSameStar(int star_id);

        public abstract void requestStarDetail(int id);
    }
}
