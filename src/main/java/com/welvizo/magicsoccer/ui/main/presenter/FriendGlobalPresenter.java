/*
 * Compares a user's global ability with a friend's and loads a user's achievements, delivering
 * each to the view. Both requests follow one rule: non-null data goes to the view callback, a
 * response without data shows getMsg() as a short toast, and a null response does nothing.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.bean.UserGlobalAbilityCompareBean;
import com.welvizo.magicsoccer.ui.main.contract.FriendGlobalContract;

public class FriendGlobalPresenter extends FriendGlobalContract.Presenter {
    @Override
    public void requestUserGlobalAbilityCompare(int userId, int friendUserId, String type) {
        // type is passed through unchecked, together with both user ids in the order userId, then
        // friendUserId.
        mModel.userGlobalAbilityCompare(userId,friendUserId,type)
                .subscribe(new RxSubscriber<BaseResponse<UserGlobalAbilityCompareBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<UserGlobalAbilityCompareBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            // The compare bean reaches the view only when non-null, so
                            // responseUserGlobalAbilityCompare need not check for null.
                            mView.responseUserGlobalAbilityCompare(baseResponse.data);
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
    public void requestUserAchievement(int userId) {
        // Mirrors the achievement request of AchievementFragmentPresenter line for line, so a
        // change to the data-or-toast rule there should be made here as well.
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

}
