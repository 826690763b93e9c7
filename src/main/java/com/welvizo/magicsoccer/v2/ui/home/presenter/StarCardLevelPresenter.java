/*
 * Requests the star grade data through the model and always passes the data field to the view when
 * a response arrives. A toast is shown when that data is missing or the request fails.
 */
package com.welvizo.magicsoccer.v2.ui.home.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.v2.ui.home.StarLevelBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.StarCardLevelContract;

public class StarCardLevelPresenter extends StarCardLevelContract.Presenter {
    @Override
    public void requestStarGrade() {
        mModel.star_grade().subscribe(new RxSubscriber<BaseResponse<StarLevelBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<StarLevelBean> beanBaseResponse) {
                if (beanBaseResponse != null) {
                    // The toast does not stop the call below, so responseStarGrade is also invoked
                    // with null and must handle it.
                    if (beanBaseResponse.data == null) {
                        ToastUitl.showShort(beanBaseResponse.message);
                    }
                    mView.responseStarGrade(beanBaseResponse.data);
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
