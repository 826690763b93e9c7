/*
 * Declares the contract that fetches message types for a user. MessageTypeBean comes from the
 * match package rather than community, and the View receives it unwrapped from the Model's
 * BaseResponse.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MessageTypeBean;

import io.reactivex.Flowable;

public interface LetterBoxContract {
    interface Model extends BaseModel {
        Flowable<BaseResponse<MessageTypeBean>> messageType(int userId);
    }

    interface View extends BaseView {
        void responseMessageType(MessageTypeBean bean);



    }

    abstract static class Presenter extends BasePresenter<LetterBoxContract.View, LetterBoxContract.Model> {
        public abstract void requestMessageType(int userId);


    }
}
