/*
 * Defines the MVP contract for the ad screen: the view receives the ad response, the model
 * supplies it as a Flowable, and the presenter's requestAds connects the two.
 */
package com.welvizo.magicsoccer.v2.ui.start;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;

import io.reactivex.Flowable;

public  interface AdvertisementActivityContract {
        //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
     interface View extends BaseView {
         void responseAds(BaseResponse model);

    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节
     interface Model extends BaseModel {
        Flowable<BaseResponse> getAds();
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void requestAds( );

    }
}
