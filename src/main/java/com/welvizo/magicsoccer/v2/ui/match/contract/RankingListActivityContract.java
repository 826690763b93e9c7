/*
 * Declares the MVP contract for a paged ranking list. The Model fetches a wrapped RankingListBean
 * for a user, a rank string, a page and an int flag. The Presenter exposes the same request, and
 * the View receives the unwrapped bean.
 */
package com.welvizo.magicsoccer.v2.ui.match.contract;

import com.braravex.common.base.BaseModel;
import com.braravex.common.base.BasePresenter;
import com.braravex.common.base.BaseView;
import com.braravex.common.basebean.BaseResponse;
import com.welvizo.magicsoccer.v2.ui.match.bean.RankingListBean;

import io.reactivex.Flowable;

public interface RankingListActivityContract {
    interface Model extends BaseModel {
        Flowable<BaseResponse<RankingListBean>> rank(int user_id, String rank, int page, int all);
    }

    interface View extends BaseView {
        void responseRank(RankingListBean response);
    }

    abstract class Presenter extends BasePresenter<RankingListActivityContract.View, RankingListActivityContract.Model> {
        public abstract void requestRank(int user_id, String rank, int page, int all);

    }
}
