/*
 * Fetches the share settings of a match for the match-sharing screen, through one subscription to
 * mModel.matchShareConfig keyed by user id and match id. A 200 response hands its
 * MatchShareConfigBean to the view. Any other non-null code shows the server message as a short
 * toast, and a null response or an error does nothing.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.MatchShareConfigBean;
import com.welvizo.magicsoccer.ui.community.contract.CreateMatchShareContract;

public class CraeteMatchSharePresenter extends CreateMatchShareContract.Presenter {
    @Override
    public void requestMatchShareConfig(int userId, int matchId) {
        mModel.matchShareConfig(userId, matchId).subscribe(new RxSubscriber<BaseResponse<MatchShareConfigBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MatchShareConfigBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseMatchShareConfig(baseResponse.data);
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
