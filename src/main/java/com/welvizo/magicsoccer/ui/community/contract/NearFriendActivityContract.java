/*
 * Declares the contract for finding nearby users and adding them as friends. The Presenter's two
 * requests mirror the Model's addFriends and nearbyFriends calls, and the View gets either the raw
 * response or the NearbyFriendBean.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.NearbyFriendBean;

import io.reactivex.Flowable;

public interface NearFriendActivityContract {
    interface Model extends BaseModel {

        Flowable<BaseResponse> addFriends  (int userId, int friendUserId);

        /**
         * Longitude, latitude and area code travel as Strings, so no numeric range or format is
         * enforced at this level.
         */
        Flowable<BaseResponse<NearbyFriendBean>>nearbyFriends(int userId, String longitude,String latitude,String  areaCode);


    }

    interface View extends BaseView {
        void responseAddFriend(BaseResponse bean);
        void responseNearbyFriends(NearbyFriendBean bean);

    }

    abstract static class Presenter extends BasePresenter<NearFriendActivityContract.View, NearFriendActivityContract.Model> {
        public abstract void requestAddFriend(int userId, int friendUserId);
        public abstract void requestNearbyFriends(int userId, String longitude,String latitude,String  areaCode );



    }
}
