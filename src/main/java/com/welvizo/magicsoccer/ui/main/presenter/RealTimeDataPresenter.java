/*
 * Reports match lifecycle events to the server and loads a match's base data for the live data
 * screen. Finishing a match and logging its status both treat code 200 as success and hand the
 * whole BaseResponse to the view, toasting getMsg() for other codes. Loading base data also keys
 * on code 200 but passes only the data field. It calls hideDialog() before the subscriber's base
 * start.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.contract.RealTimeDataContract;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;

public class RealTimeDataPresenter extends RealTimeDataContract.Presenter {
    @Override
    public void requestFinishMatch(int matchId, int isValid) {
        // isValid is an int flag passed to the model unchanged with the match id, and the view
        // hears back only on code 200.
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
    public void requestlogMatchStatus(int matchId, String status) {
        // status is a free string that the presenter forwards without checking; a non-200 reply
        // becomes a toast rather than a callback.
        mModel.logMatchStatus(matchId,status)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.code==200) {
                            mView.responseLogMatchStatus(baseResponse);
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
    public void requestMatchBase(int matchId) {
        mModel.matchBase(matchId)
                .subscribe(new RxSubscriber<BaseResponse<MatchBaseBean>>(mContext) {
                    @Override
                    public void onStart() {
                        hideDialog();
                        super.onStart();
                    }

                    @Override
                    protected void _onNext(BaseResponse<MatchBaseBean> baseResponse) {
                        // Success is keyed on code 200 rather than on data, so the view may
                        // receive a null MatchBaseBean when a code 200 reply carries no data.
                        if (baseResponse != null && baseResponse.code==200) {
                            mView.responseMatchBase(baseResponse.data);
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
