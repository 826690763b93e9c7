/*
 * Fetches a user's ball team through the contract's model and passes the team bean to the view. A
 * response whose code is not 200 shows its message as a short toast instead. A stream error shows
 * the error text.
 */
package com.welvizo.magicsoccer.ui.more.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.more.bean.BallTeamBean;
import com.welvizo.magicsoccer.ui.more.contract.ChooseTeamContract;

public class ChooseTeamPresenter extends ChooseTeamContract.Presenter {

    @Override
    public void requestBallTeam(int userId) {
        mModel.getBallTeam(userId)
                .subscribe(new RxSubscriber<BaseResponse<BallTeamBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<BallTeamBean> baseResponse) {
                        // Only code 200 counts as success. The data handed to the view may still
                        // be null here, because only the code is checked.
                        if (baseResponse != null && baseResponse.code == 200) {
                            mView.responseBallTeam(baseResponse.data);
                        } else if (baseResponse != null) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });
    }
}
