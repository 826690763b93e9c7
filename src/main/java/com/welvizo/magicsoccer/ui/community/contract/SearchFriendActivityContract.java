/*
 * Declares the contract for searching users by keyword and page number. It has one Model call
 * returning a Flowable of BaseResponse with SearchFriendBean, a Presenter request with the same
 * three arguments, and a View callback that receives the bean unwrapped.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.SearchFriendBean;

import io.reactivex.Flowable;

public interface SearchFriendActivityContract {
    interface Model extends BaseModel {

        Flowable<BaseResponse<SearchFriendBean>>searchFriends(int userId,int pageNumber,String keyword);

    }

    interface View extends BaseView {
        void responseSearchFriends(SearchFriendBean bean);



    }

    abstract static class Presenter extends BasePresenter<SearchFriendActivityContract.View, SearchFriendActivityContract.Model> {
        public abstract void requestSearchFriends(int userId,int pageNumber,String keyword);
    }
}
