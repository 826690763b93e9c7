/*
 * Drives the match list screen: each of the three request methods subscribes to one model
 * Flowable, and a response whose code is 200 goes to that action's view callback, while any other
 * non-null response has its message toasted. Listing passes only the data field on; quit and join
 * hand over the whole response. The presenter holds no paging or filter state, so the caller
 * resends them on each call.
 */
package com.welvizo.magicsoccer.v2.ui.me.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.v2.ui.me.bean.MyMatchBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.MyMatchContract;

/**
 * 功能描述：我的赛事页面Presenter
 */
public class MyMatchPresenter extends MyMatchContract.Presenter {

    @Override
    public void requestMyMatch(int uid, int page, String latitude, String longitude, String date, int onlyMy) {
        mModel.myMatch(uid, page, latitude, longitude, date, onlyMy).subscribe(new RxSubscriber<BaseResponse<MyMatchBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MyMatchBean> myMatchBeanBaseResponse) {
                // Unlike the friend profile presenter, success here is code 200 rather than
                // present data, so a 200 reply with a null body still reaches responseMyMatch.
                if (myMatchBeanBaseResponse != null && myMatchBeanBaseResponse.code == 200) {
                    mView.responseMyMatch(myMatchBeanBaseResponse.data);
                } else if (myMatchBeanBaseResponse != null) {
                    ToastUitl.showShort(myMatchBeanBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void requestQuitMatch(int uid, int matchid) {
        mModel.quitMatch(uid, matchid).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // For example, a code 200 reply reaches responseQuitMatch whole, while a code of
                // 500 only toasts getMsg().
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseQuitMatch(baseResponse);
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
    public void requestJoinMatch(int uid, int matchid) {
        mModel.joinMatch(uid, matchid).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseJoinMatch(baseResponse);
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
