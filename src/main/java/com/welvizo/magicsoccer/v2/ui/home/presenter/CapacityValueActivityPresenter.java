/*
 * Requests a user's capacity through the model and passes the result to the view when the response
 * carries data. If the response has no data, its message is shown as a short toast instead.
 */
package com.welvizo.magicsoccer.v2.ui.home.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.CapacityValueActivityContract;

public class CapacityValueActivityPresenter extends CapacityValueActivityContract.Presenter {
    @Override
    public void requestUserCapacity(int userId) {
        mModel.getUserCapacity(userId).subscribe(new RxSubscriber<BaseResponse<CapacityBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<CapacityBean> baseResponse) {
                // A non-null response with null data never reaches the view, so
                // responseUserCapacity only gets real data.
                if (baseResponse != null && baseResponse.data != null) {
                    mView.responseUserCapacity(baseResponse.data);
                } else if (baseResponse != null){
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            // Nothing happens on error, so the view gets no callback for a failed request.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
