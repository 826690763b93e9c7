/*
 * Fetches a user's achievement summary and match history through the model and hands each result
 * to the view. Each request method subscribes an RxSubscriber, built on mContext, to one model
 * call. A response with non-null data goes to the matching view callback, a response without data
 * shows its getMsg() text as a short toast, and a null response is dropped. mModel, mView and
 * mContext are inherited from the contract's Presenter base and must be set before either request
 * runs.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.contract.AchievementFragmentContract;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;

public class AchievementFragmentPresenter extends AchievementFragmentContract.Presenter {
    @Override
    public void requestUserAchievement(int userId) {
        // The data check comes before the toast branch, so responseUserAchievement only ever
        // receives a non-null AchievementBean.
        mModel.getUserAchievement(userId)
                .subscribe(new RxSubscriber<BaseResponse<AchievementBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<AchievementBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseUserAchievement(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void requestMatchHistory(int userId, int matchNumber) {
        // matchNumber is passed to the model unchanged after userId, and the reply follows the
        // same data-or-toast rule as the achievement request.
        mModel.matchHistory(userId,matchNumber)
                .subscribe(new RxSubscriber<BaseResponse<MatchHistoryBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<MatchHistoryBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseMatchHistory(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
