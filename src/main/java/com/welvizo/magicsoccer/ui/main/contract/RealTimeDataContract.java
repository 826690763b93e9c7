package com.welvizo.magicsoccer.ui.main.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;

import io.reactivex.Flowable;

/**
 * <p>文件描述：实时数据界面的mvp<p>
 */
public interface RealTimeDataContract {

    /**
     * finishMatch takes mate_status as an int, 1 if the match is still running and 2 if it has
     * ended, while logMatchStatus takes a String flag.
     */
    interface Model extends BaseModel {
        /**
         * 获取当前比赛的基本信息
         *
         * @param matchId 当前比赛的Id
         * @return 比赛的基本信息，用判断当前比赛是否结束
         */
        Flowable<BaseResponse<MatchBaseBean>> matchBase(int matchId);

        /**
         * 关闭app的时候记录log状态
         *
         * @param matchId 当前比赛的Id
         * @param isFinish 比赛结束标志
         * @return 记录的结果
         */
        Flowable<BaseResponse> logMatchStatus(int matchId, String isFinish);

        /**
         * 手动结束比赛的接口
         *
         * @param matchId     当前比赛的Id
         * @param mate_status 比赛的状态，比赛未结束则传递"1"，结束了则传递"2"
         * @return 比赛结束的结果
         */
        Flowable<BaseResponse> finishMatch(int matchId, int mate_status);
    }

    /**
     * Call responseMatchBase to learn whether the match has already ended before offering to
     * finish it.
     */
    interface View extends BaseView {
        /**
         * 比赛基本信息返回给View
         *
         * @param matchBaseBean 比赛基本信息
         */
        void responseMatchBase(MatchBaseBean matchBaseBean);

        /**
         * 记录App在比赛状态下的是否已经关闭的状态的接口返回状态
         *
         * @param baseResponse 记录的结果
         */
        void responseLogMatchStatus(BaseResponse baseResponse);

        /**
         * 手动结束比赛的接口返回状态
         *
         * @param baseResponse 比赛手动结束的结果
         */
        void responseFinishMatch(BaseResponse baseResponse);
    }

    /**
     * requestlogMatchStatus and requestFinishMatch take different argument types for the status,
     * so the caller must not swap them.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 比赛基本信息返回给View
         *
         * @param matchId 当前比赛的Id
         */
        public abstract void requestMatchBase(int matchId);

        /**
         * 这个和requestFinishMatch的请求方式是一样的，只是方法名不同
         *
         * @param matchId  当前比赛的Id
         * @param isFinish 比赛不管是否结束都传
         */
        public abstract void requestlogMatchStatus(int matchId, String isFinish);

        /**
         * 这个和requestlogMatchStatus的请求方式是一样的，只是方法名不同
         *
         * @param matchId    当前比赛的Id
         * @param mate_status 比赛不管是否结束都传
         */
        public abstract void requestFinishMatch(int matchId, int mate_status);
    }
}
