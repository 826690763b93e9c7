/*
 * Requests the soccer fields for a user's coordinates through the model and passes the result to
 * the view. A toast is shown when data is missing or the request fails.
 */
package com.welvizo.magicsoccer.v2.ui.home.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.ChooseFieldContract;

public class ChooseFieldPresenter extends ChooseFieldContract.Presenter {
    @Override
    public void requestGetCourts(int userId, String latitude, String longitude) {
        mModel.getCourts(userId,latitude,longitude).subscribe(new RxSubscriber<BaseResponse<SoccerFieldBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<SoccerFieldBean> baseResponse) {
                if (baseResponse != null) {
                    // The toast does not stop the call below, so responseGetCourts is also invoked
                    // with null data and must accept it.
                    if (baseResponse.data == null) {
                        ToastUitl.showShort(baseResponse.message);
                    }
                    mView.responseGetCourts(baseResponse.data);
                }
            }

            @Override
            protected void _onError(String message) {
                Logger.i(message);
                ToastUitl.showShort(message);
            }
        });
    }
}
