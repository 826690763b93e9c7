/*
 * Declares the view, model and presenter roles for loading a paged match list: both the Model and
 * the Presenter take a type and a page number, and the View receives a MatchItemBean.
 */
package com.welvizo.magicsoccer.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MatchItemBean;

import io.reactivex.Flowable;

public interface MatchItemFragmentContract {
    interface View extends BaseView {

        void responseMatchList(MatchItemBean data);
    }

    /**
     * Returns a Flowable of BaseResponse wrapping the list bean for the given type and page.
     */
    interface Model extends BaseModel {

        Flowable<BaseResponse<MatchItemBean>> getMatchList(int type, int page);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        abstract public void requestMatchList(int type, int page);
    }
}
