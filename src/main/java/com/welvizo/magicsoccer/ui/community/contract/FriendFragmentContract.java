/*
 * Declares the contract for a friend list fetched by page number and keyword. The Model returns a
 * Flowable of BaseResponse wrapping MyFriendBean, the View takes the bean, and the Presenter's
 * request carries the same three arguments.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;

import io.reactivex.Flowable;

public interface FriendFragmentContract {
    interface Model extends BaseModel {
        Flowable<BaseResponse<MyFriendBean>> myFriends(int userId, int pageNumber, String keyword);
    }

    interface View extends BaseView {
        void responseMyFriends(MyFriendBean bean);
    }

    abstract static class Presenter extends BasePresenter<FriendFragmentContract.View, FriendFragmentContract.Model> {
        public abstract void requestMyFriends(int userId, int pageNumber, String keyword);

    }
}
