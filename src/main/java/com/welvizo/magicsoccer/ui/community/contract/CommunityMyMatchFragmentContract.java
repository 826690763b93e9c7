/*
 * Declares the contract for a user's own community page: an index summary, matches for one day or
 * one month, an unread message count and quitting a match. Each of the five Model calls returns a
 * Flowable of BaseResponse, and four of them are typed with a bean that the View receives
 * unwrapped, while quitting passes the raw response. The Presenter pairs one abstract request with
 * each call.
 */
package com.welvizo.magicsoccer.ui.community.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.community.bean.CommunityIndexBean;
import com.welvizo.magicsoccer.ui.community.bean.UnreadMessageNumBean;
import com.welvizo.magicsoccer.ui.community.bean.UserDayMatchBean;
import com.welvizo.magicsoccer.ui.community.bean.UserMonthMatchBean;

import io.reactivex.Flowable;

public interface CommunityMyMatchFragmentContract {
    interface Model extends BaseModel {
        Flowable<BaseResponse<CommunityIndexBean>> shequIndex(int userId);
        Flowable<BaseResponse<UserDayMatchBean>> userDayMatch(int userId,String time);
        /**
         * The month query takes year and month as two separate ints.
         */
        Flowable<BaseResponse<UserMonthMatchBean>> userMonthMatch(int userId,int year, int month);
        Flowable<BaseResponse<UnreadMessageNumBean>> unreadMessageNum(int userId);
        Flowable<BaseResponse> quitMatch(int userId,int matchId);
    }

    interface View extends BaseView {
        void responseShequIndex(CommunityIndexBean authCodeBean);
        void responseUserDayMatch(UserDayMatchBean bean);
        void responseUserMonthMatch(UserMonthMatchBean bean);
        void responseUnReadMessageNum(UnreadMessageNumBean bean);
        void  responseQuitMatch(BaseResponse baseResponse);




    }

    abstract static class Presenter extends BasePresenter<CommunityMyMatchFragmentContract.View, CommunityMyMatchFragmentContract.Model> {
        public abstract void requestShequIndex(int userId);

        public abstract void requestUserDayMatch(int userId,String time);
        /**
         * Declared with type and gameDate where the Model takes year and month; these signatures
         * alone do not fix how one maps to the other.
         */
        public abstract void requestUserMonthMatch(int userId,int type, int gameDate);
        public abstract void requestUnReadMessageNum(int userId);
        public abstract void requestQuitMatch(int userId ,int matchId);
    }
}
