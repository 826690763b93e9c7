/*
 * Serves the court-measuring screen: it checks single GPS points, removes the last point of a GPS
 * group, calls remarkMesureCourt for a user, and starts a match on a court. Each call goes through
 * mModel and reports to mView. The undo and point-check calls work on raw BaseResponse objects.
 * Undo succeeds only on code 200, while the point check sends every non-null response to the view.
 * The remark and add-match calls forward only non-null data and toast getMsg() otherwise.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.RemarkMesureCourtBean;
import com.welvizo.magicsoccer.ui.main.contract.MeasureActivityContract;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;

public class MeasureActivityPresenter extends MeasureActivityContract.Presenter {
    @Override
    public void requestReturnBackLastPoint(String position, String gpsGroupId) {
        // position and gpsGroupId go to the model as strings. Success is decided by code 200; a
        // code 500 reply, for example, shows its message as a toast without reaching the view.
        mModel.returnBackLastPoint(position,gpsGroupId)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.code==200) {
                            mView.responseReturnBackLastPoint(baseResponse);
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
    public void requestRemarkMesureCourt(int userId) {
        // Only a non-null RemarkMesureCourtBean reaches responseRemarkMesureCourt; otherwise the
        // user sees the response message.
        mModel.remarkMesureCourt(userId)
                .subscribe(new RxSubscriber<BaseResponse<RemarkMesureCourtBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<RemarkMesureCourtBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseRemarkMesureCourt(baseResponse.data);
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
    public void requestCheckSingleGps(int userId,String gpsLat,String gpsLon, String position, String gpsGroupId, float latitude, float longitude) {
        // The GPS pair is sent as strings and latitude and longitude as floats, along with the
        // position and the group id, in the order the model call declares.
        mModel.checkSingleGps(userId,gpsLat,gpsLon,position,gpsGroupId,latitude,longitude)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onStart() {
                        hideDialog();
                        super.onStart();
                    }
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // Every non-null response, whatever its code, goes to
                        // responseCheckSingleGps, so the view itself must read the code to tell an
                        // accepted point from a rejected one.
                        if (baseResponse != null ) {
                            mView.responseCheckSingleGps(baseResponse);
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
        // Same add-match handling as in the other field presenters: only non-null AddMatchBean
        // data reaches the view.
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
