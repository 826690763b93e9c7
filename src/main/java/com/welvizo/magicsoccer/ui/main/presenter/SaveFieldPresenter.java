/*
 * Handles saving a measured field: it finishes a match, loads the GPS points of a group, saves the
 * court, and starts a match on it. Each method subscribes an RxSubscriber to one model call and
 * reports to mView. Finishing keys on code 200 and passes the whole response. The GPS lookup
 * always forwards its data, toasting the server message when data is null and logging and toasting
 * failures. Saving the court and adding a match forward only non-null data and toast getMsg()
 * otherwise.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldGpsBean;
import com.welvizo.magicsoccer.ui.main.contract.SaveFieldContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

public class SaveFieldPresenter extends SaveFieldContract.Presenter {
    @Override
    public void requestFinishMatch(int matchId, int isValid) {
        // The finish rule matches RealTimeDataPresenter: a code 200 reply goes to
        // responseFinishMatch, and any other code becomes a toast.
        mModel.finishMatch(matchId,isValid)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.code==200) {
                            mView.responseFinishMatch(baseResponse);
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
    public void requesCourtGps(String gpsGroupId) {
        // gpsGroupId is the only argument passed to the model, and the returned SoccerFieldGpsBean
        // may still be null when it reaches the view.
        mModel.courtGps(gpsGroupId)
                .subscribe(new RxSubscriber<BaseResponse<SoccerFieldGpsBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<SoccerFieldGpsBean> baseResponse) {
                        if (baseResponse!=null) {
                            // The toast reads the public message field rather than getMsg(), and
                            // the view is still called below even when data is null.
                            if (baseResponse.data==null){
                                ToastUitl.showShort(baseResponse.message);
                            }
                            mView.responseCourtGps(baseResponse.data);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures are logged and shown to the user as a short toast.
                        Logger.i(message);
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    public void requestAddCourt(int userId, String gpsGroupId, String courtName, int courtId, String type) {
        // courtId and type are sent with the court name and group id; the view gets a non-null
        // AddCourtBean, or the user sees the server's getMsg() text.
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
        // Adding a match here uses the same model call and data-or-toast rule as the other field
        // screens.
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
