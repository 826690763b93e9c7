/*
 * Declares the view, model and presenter roles for loading star-card level information: the
 * request takes no arguments, the model's star_grade returns a Flowable of a wrapped
 * StarLevelBean, and the view receives the bare bean.
 */
package com.welvizo.magicsoccer.v2.ui.home.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.v2.ui.home.StarLevelBean;

import io.reactivex.Flowable;

public interface StarCardLevelContract {
    interface View extends BaseView {
        void responseStarGrade(StarLevelBean starLevelBean);
    }

    interface Model extends BaseModel {
        Flowable<BaseResponse<StarLevelBean>> star_grade();//星卡等级信息
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestStarGrade();//星卡等级信息
    }
}
