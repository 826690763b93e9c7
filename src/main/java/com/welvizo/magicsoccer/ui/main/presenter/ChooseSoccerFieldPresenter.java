/*
 * Requests the courts near a position and starts a match on a chosen court, relaying each server
 * reply to the view. The two calls use different rules. The court lookup always forwards its data,
 * null or not, after toasting the message field when data is missing, and on failure logs and
 * toasts the error string. Adding a match forwards only non-null data and toasts getMsg()
 * otherwise.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.ui.main.contract.ChooseSoccerFieldContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

public class ChooseSoccerFieldPresenter extends ChooseSoccerFieldContract.Presenter {
    @Override
    public void requestGetCourts(int userId, String latitude, String longitude) {
        // Latitude and longitude travel as strings here, while requestAddMatch takes floats, so
        // callers convert coordinates to text before this call.
        mModel.getCourts(userId,latitude,longitude)
                .subscribe(new RxSubscriber<BaseResponse<SoccerFieldBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<SoccerFieldBean> baseResponse) {
                        if (baseResponse != null ) {
                            // Empty data still reaches responseGetCourts below, so the view has to
                            // handle a null SoccerFieldBean; the toast only tells the user why.
                            if (baseResponse.data==null) {
                                ToastUitl.showShort(baseResponse.message);
                            }
                            mView.responseGetCourts(baseResponse.data);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures arrive here as a plain message string that is both logged and
                        // shown to the user.
                        Logger.i(message);
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    public void requestAddMatch(int userId, int courtId, float latitude, float longitude) {
        mModel.addMatch(userId,courtId,latitude,longitude)
                .subscribe(new RxSubscriber<BaseResponse<AddMatchBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<AddMatchBean> baseResponse) {
                        // Only a non-null AddMatchBean reaches responseAddMatchBean; a reply
                        // without data shows its getMsg() text instead.
                        if (baseResponse != null && baseResponse.data!=null) {
                            mView.responseAddMatchBean(baseResponse.data);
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
