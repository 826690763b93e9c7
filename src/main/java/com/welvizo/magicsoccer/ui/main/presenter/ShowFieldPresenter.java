/*
 * Shows an existing court's details and sends court saves and match starts for it, relaying each
 * reply to the view. The detail request forwards its data even when null, toasting the server
 * message first, and logs and toasts failures. The save and add-match requests forward only
 * non-null data and toast getMsg() when data is missing. A null response is ignored by all three.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.ui.main.contract.ShowFieldContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

public class ShowFieldPresenter extends ShowFieldContract.Presenter {
    @Override
    public void requestCourtDetail(int courtId) {
        // courtId is the only input, and the reply is delivered through responseCourtDetail.
        mModel.courtDetail(courtId)
                .subscribe(new RxSubscriber<BaseResponse<CourtDetailBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<CourtDetailBean> baseResponse) {
                        if (baseResponse!=null) {
                            // A null CourtDetailBean is toasted and then still passed on, so
                            // responseCourtDetail must cope with null.
                            if (baseResponse.data==null){
                                ToastUitl.showShort(baseResponse.message);
                            }
                            mView.responseCourtDetail(baseResponse.data);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures are written to the log and also shown to the user as a short
                        // toast.
                        Logger.i(message);
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    public void requestAddCourt(int userId, String gpsGroupId, String courtName, int courtId, String type) {

        // Same addCourt call and arguments as in SaveFieldPresenter; only non-null AddCourtBean
        // data reaches responseAddCourt.
        mModel.addCourt(userId,gpsGroupId,courtName,courtId,type)
                .subscribe(new RxSubscriber<BaseResponse<AddCourtBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<AddCourtBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseAddCourt(baseResponse.data);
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
    public void requestAddMatch(int userId, int courtId, float latitude, float longitude) {
        // Latitude and longitude are floats here, matching the other add-match requests, and are
        // passed after userId and courtId in that order.
        mModel.addMatch(userId,courtId,latitude,longitude)
                .subscribe(new RxSubscriber<BaseResponse<AddMatchBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<AddMatchBean> baseResponse) {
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
