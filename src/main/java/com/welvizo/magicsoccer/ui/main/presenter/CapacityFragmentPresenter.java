/*
 * Loads a user's capacity data from the model and passes it to the view; the subscriber forwards
 * non-null data, toasts the response's getMsg() text when data is missing, and ignores a null
 * response.
 */
package com.welvizo.magicsoccer.ui.main.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.ui.main.contract.CapacityFragmentContract;

public class CapacityFragmentPresenter extends CapacityFragmentContract.Presenter {
    @Override
    public void requestUserCapacity(int userId) {
        // The view callback never sees a null CapacityBean, because the empty-data case is routed
        // to the toast instead.
        mModel.getUserCapacity(userId)
                .subscribe(new RxSubscriber<BaseResponse<CapacityBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<CapacityBean> baseResponse) {
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseUserCapacity(baseResponse.data);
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
