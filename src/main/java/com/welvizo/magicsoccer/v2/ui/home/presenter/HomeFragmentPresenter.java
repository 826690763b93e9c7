/*
 * Requests a user's capacity for the home fragment and passes the data to the view. A response
 * without data shows its message as a short toast.
 */
package com.welvizo.magicsoccer.v2.ui.home.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.HomeFragmentContract;

public class HomeFragmentPresenter extends HomeFragmentContract.Presenter {
    @Override
    public void requestUserCapacity(int userId) {
        mModel.getUserCapacity(userId).subscribe(new RxSubscriber<BaseResponse<CapacityBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<CapacityBean> baseResponse) {
                // Null data stops here, so the view is only called with a non-null capacity bean.
                if (baseResponse != null && baseResponse.data != null) {
                    mView.responseUserCapacity(baseResponse.data);
                } else if (baseResponse != null){
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            // A failed request gives the view no callback and shows nothing.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
