/*
 * Declares the view, model and presenter roles for loading match history by id and offset. The
 * presenter's request takes the same two arguments that the model turns into a stream, and the
 * view receives the resulting bean.
 */
package com.welvizo.magicsoccer.ui.tendency.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;

import io.reactivex.Flowable;

public interface TendencyMatchFragmentContract {
    interface View extends BaseView {
        void responseMatchHistory(MatchHistoryBean matchList);
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse<MatchHistoryBean>> matchHistory(int id, int offset);
    }

    abstract class Presenter extends BasePresenter<TendencyMatchFragmentContract.View, TendencyMatchFragmentContract.Model> {
        public abstract void requestMatchHistory(int id, int offset);
    }
}
