/*
 * Declares the contract for three message lists fetched by page, focus, invite and system, plus
 * two actions on invites and applications. List calls take userId and pageNumber and return typed
 * beans that the View receives unwrapped, while handInvite and handleApply return a raw
 * BaseResponse passed whole to the View. The Presenter's five abstract requests take the same
 * arguments as the Model calls.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.FocusMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.InviteMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.SystemMessageBean;

import io.reactivex.Flowable;

public interface MessageContract {
    interface Model extends BaseModel {
        /**
         * Both actions name their target by a single id and declare no typed payload, so the View
         * learns only what the raw BaseResponse carries.
         */
        Flowable<BaseResponse> handInvite(int userId, int inviteId);
        Flowable<BaseResponse> handleApply(int userId, int applyId);

        Flowable<BaseResponse<FocusMessageBean>>focusMessage(int userId,int pageNumber);
        Flowable<BaseResponse<InviteMessageBean>>inviteMessage(int userId,int pageNumber);
        Flowable<BaseResponse<SystemMessageBean>>systemMessage(int userId,int pageNumber);

    }

    interface View extends BaseView {
        void responseFocusMessage(FocusMessageBean bean);
        void responseInviteMessage(InviteMessageBean bean);
        void responseSystemMessage(SystemMessageBean bean);
        void responseHandInvite(BaseResponse bean);
        void responseHandleApply(BaseResponse bean);



    }

    abstract static class Presenter extends BasePresenter<MessageContract.View, MessageContract.Model> {
        public abstract void requestFocusMessage(int userId,int pageNumber);
        public abstract void requestInviteMessage(int userId,int pageNumber);
        public abstract void requestSystemMessage(int userId,int pageNumber);
        public abstract void requestHandInvite(int userId, int inviteId);
        public abstract void requestHandleApply(int userId, int applyId);

    }
}
