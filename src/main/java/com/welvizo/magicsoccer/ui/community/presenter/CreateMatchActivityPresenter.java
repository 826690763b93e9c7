/*
 * Submits a new match for the create-match screen by passing all ten form values straight to
 * mModel.createMatch and subscribing once. A 200 response sends the resulting CreateMatchBean to
 * the view. Any other non-null code toasts the server message, and null or error results are
 * ignored.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;
import com.welvizo.magicsoccer.ui.community.contract.CreateMatchActivityContract;

public class CreateMatchActivityPresenter extends CreateMatchActivityContract.Presenter {
    @Override
    public void requestCreateMatch(int userId, String date, String time, int number,
                                   String address, String latitude, String longitude, int credit, int grade, int signFee) {
        mModel.createMatch(userId, date, time, number, address, latitude, longitude, credit, grade, signFee)
                .subscribe(new RxSubscriber<BaseResponse<CreateMatchBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<CreateMatchBean> baseResponse) {
                        if (baseResponse != null && baseResponse.code == 200) {
                            mView.responseCreateMatch(baseResponse.data);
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
