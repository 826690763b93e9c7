/*
 * Declares the contract that loads share settings for one match. The Presenter's request takes the
 * same userId and matchId as the Model call, and the View receives the MatchShareConfigBean
 * unwrapped from its BaseResponse.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.MatchShareConfigBean;

import io.reactivex.Flowable;

public interface CreateMatchShareContract {
    interface Model extends BaseModel {
        Flowable<BaseResponse<MatchShareConfigBean>> matchShareConfig(int userId, int matchId);

    }

    interface View extends BaseView {
        void responseMatchShareConfig(MatchShareConfigBean bean);



    }

    abstract static class Presenter extends BasePresenter<CreateMatchShareContract.View, CreateMatchShareContract.Model> {
        public abstract void requestMatchShareConfig(int userId, int matchId);


    }
}
