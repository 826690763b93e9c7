/*
 * Runs the three location requests of the satellite search screen, each subscribing an
 * RxSubscriber built with the inherited mContext to one model Flowable and calling the matching
 * mView callback. The online-group and add-match requests forward only the data payload and toast
 * the message when it is missing. The GPS check forwards the whole response and calls hideDialog()
 * before the base start hook. The requests are independent and share no state in this class.
 */
package com.welvizo.magicsoccer.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.ui.match.bean.MgaonLineBean;
import com.welvizo.magicsoccer.ui.match.contract.SearchSatelliteContract;

public class SearchSatellitePresenter extends SearchSatelliteContract.Presenter {


    //根据位置信息查询在线组数
    @Override
    public void requestMgaonLine(String lat, String lon) {
        mModel.mgaonline(lat, lon).subscribe(new RxSubscriber<BaseResponse<MgaonLineBean>>(mContext) {

            @Override
            protected void _onNext(BaseResponse<MgaonLineBean> mgaonLineBeanBaseResponse) {
                // A null response is ignored; a non-null one without data shows its message
                // instead of reaching the view.
                if (mgaonLineBeanBaseResponse != null && mgaonLineBeanBaseResponse.data != null) {
                    mView.responseMgaonLine(mgaonLineBeanBaseResponse.data);

                } else if (mgaonLineBeanBaseResponse != null) {
                    ToastUitl.showShort(mgaonLineBeanBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //添加比赛
    @Override
    public void requestAddMatch(int userId, int courtId, float latitude, float longitude) {
        mModel.addMatch(userId, courtId, latitude, longitude).subscribe(new RxSubscriber<BaseResponse<AddMatchBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<AddMatchBean> addMatchBeanBaseResponse) {
                // Same rule as the online-group query: the view only sees non-null AddMatchBean
                // data, and otherwise the message is toasted if a response exists.
                if (addMatchBeanBaseResponse != null && addMatchBeanBaseResponse.data != null) {
                    mView.responseAddMatchBean(addMatchBeanBaseResponse.data);

                } else if (addMatchBeanBaseResponse != null) {
                    ToastUitl.showShort(addMatchBeanBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    //查询服务器是否有该组GPS数据
    @Override
    public void requestCheckSingleGps(int userId, String gpsLat, String gpsLon, String position, String gpsGroupId, float latitude, float longitude) {
        mModel.checkSingleGps(userId, gpsLat, gpsLon, position, gpsGroupId, latitude, longitude).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            public void onStart() {
                // hideDialog() runs first, then super.onStart(), so the base start handling is
                // kept.
                hideDialog();
                super.onStart();
            }

            @Override
            protected void _onNext(BaseResponse checkSingleGpsBaseResponse) {
                // Any non-null response, whatever its code, goes to the view as a whole, without
                // its code or data being checked here.
                if (checkSingleGpsBaseResponse != null) {
                    mView.responseCheckSingleGps(checkSingleGpsBaseResponse);

                } else if (checkSingleGpsBaseResponse != null) {
                    ToastUitl.showShort(checkSingleGpsBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
