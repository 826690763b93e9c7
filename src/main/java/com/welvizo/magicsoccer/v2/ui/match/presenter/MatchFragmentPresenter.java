/*
 * Drives the match list screen through three requests: list, quit and join. Each one subscribes to
 * the matching mModel Flowable with an RxSubscriber built on mContext. A response with code 200
 * goes to the view's callback of the same name. Any other non-null response shows its message as a
 * toast, and an error produces nothing further from this class.
 */
package com.welvizo.magicsoccer.v2.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.MatchFragmentContract;

public class MatchFragmentPresenter extends MatchFragmentContract.Presenter {
    @Override
    public void requestShequMatchList(int userId, int page, String latitude, String longitude, String date, int createType) {
        // The parameter named date is passed in the model's cityName position, so whatever string
        // the caller gives here is sent as the city name.
        mModel.shequMatchList(userId, page, latitude, longitude, date, createType)
                .subscribe(new RxSubscriber<BaseResponse<ShequMatchListBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<ShequMatchListBean> shequMatchListBeanBaseResponse) {
                        // Only the data payload reaches the view. A null response is dropped
                        // silently, because both branches test for non-null.
                        if (shequMatchListBeanBaseResponse != null && (shequMatchListBeanBaseResponse.code == 200)) {
                            mView.responseShequMatchList(shequMatchListBeanBaseResponse.data);
                        } else if (null != shequMatchListBeanBaseResponse) {
                            ToastUitl.showShort(shequMatchListBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void requestQuitMatch(int userId, int contestId) {
        mModel.quitMatch(userId, contestId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && (baseResponse.code == 200)) {
                            // Quit and join hand the whole BaseResponse to the view rather than
                            // its data, because the model types these calls without a payload.
                            mView.responseQuitMatch(baseResponse);
                        } else if (null != baseResponse) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    // An error ends here without any call to mView, so the view cannot tell a
                    // failed quit from one still in progress.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Follows the same success and failure pattern as quit. Only the model call and the view
     * callback differ.
     */
    @Override
    public void requestJoinMatch(int userId, int contestId) {
        mModel.joinMatch(userId, contestId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && (baseResponse.code == 200)) {
                            mView.responseJoinMatch(baseResponse);
                        } else if (null != baseResponse) {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
