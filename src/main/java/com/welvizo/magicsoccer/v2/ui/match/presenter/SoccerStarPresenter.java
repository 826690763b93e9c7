/*
 * Runs the two SoccerStarContract requests, sameStar and starDetail, through mModel. Each one
 * follows the same rule: code 200 calls the view, any other non-null response shows its message as
 * a toast, and a null response or an error reaches neither.
 */
package com.welvizo.magicsoccer.v2.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.v2.ui.match.bean.StarDetailBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.SoccerStarContract;

public class SoccerStarPresenter extends SoccerStarContract.Presenter {
    @Override
    public void requestSameStar(int userId) {
        mModel.sameStar(userId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && (baseResponse.code == 200)) {
                            // The full response goes to the view, because sameStar is typed
                            // without a payload.
                            mView.responseSameStar(baseResponse);
                        } else if (null != baseResponse) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void requestStarDetail(int starId) {
        // The id named starId here fills the model's userId parameter of starDetail. Whatever id
        // the caller passes is sent as that user id.
        mModel.starDetail(starId)
                .subscribe(new RxSubscriber<BaseResponse<StarDetailBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<StarDetailBean> starDetailBeanBaseResponse) {
                        if (starDetailBeanBaseResponse != null && (starDetailBeanBaseResponse.code == 200)) {
                            // Only the StarDetailBean payload is forwarded. The code and message
                            // of a successful response stop here.
                            mView.responseStarDetail(starDetailBeanBaseResponse.data);
                        } else if (null != starDetailBeanBaseResponse) {
                            ToastUitl.showShort(starDetailBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
