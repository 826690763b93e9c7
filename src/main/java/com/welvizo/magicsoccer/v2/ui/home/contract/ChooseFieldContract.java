/*
 * Declares the view, model and presenter roles for finding soccer fields near a position: the
 * request carries a type code plus latitude and longitude as strings, the model returns a Flowable
 * of a wrapped SoccerFieldBean, and the view receives the bare bean.
 */
package com.welvizo.magicsoccer.v2.ui.home.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;

import io.reactivex.Flowable;

public interface ChooseFieldContract {
    interface View extends BaseView {
        void responseGetCourts(SoccerFieldBean bean);//获取附近足球场
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse<SoccerFieldBean>> getCourts(int type, String latitude, String longitude);//获取附近足球场
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestGetCourts(int type, String latitude, String longitude);//获取附近足球场
    }
}
