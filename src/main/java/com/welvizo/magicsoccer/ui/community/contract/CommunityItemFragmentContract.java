/*
 * Declares the contract behind a match list with join and quit actions. The Model queries and
 * changes matches through Flowable streams, the View takes either the list bean or the raw
 * response of each action, and the Presenter declares one request per Model call.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;

import io.reactivex.Flowable;

public interface CommunityItemFragmentContract {
    interface Model extends BaseModel {
        /**
         * Filters by type, region, sport, grounds and level, all passed through as given at this
         * level.
         */
        Flowable<BaseResponse<ShequMatchListBean>> shequMatchList(int userId, int type,String region, String sport,String grounds, int level);
        Flowable<BaseResponse> joinMatch(int userId, int matchId);
        Flowable<BaseResponse> quitMatch(int userId, int matchId);




    }

    interface View extends BaseView {
        void responseShequMatchList(ShequMatchListBean authCodeBean);
        void responseJoinMatch(BaseResponse bean);
        void responseQuitMatch(BaseResponse bean);




    }

    abstract static class Presenter extends BasePresenter<CommunityItemFragmentContract.View, CommunityItemFragmentContract.Model> {
        /**
         * Takes page number, sport, group type, gender and type, a different set from the Model's
         * region, grounds and level filters.
         */
        public abstract void requestShequMatchList(int userId,int pageNum, String sport, String groupType, String gender, int type);

        public abstract void requestJoinMatch(int userId, int matchId);

        public abstract void requestQuitMatch(int userId, int matchId);


    }
}
