/*
 * Subscribes to the model's ad request and forwards only responses that carry data to the view. A
 * response without data shows its message as a toast, and errors are ignored.
 */
package com.welvizo.magicsoccer.v2.ui.start;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;

public class AdvertisementActivityPresenter extends AdvertisementActivityContract.Presenter {

    @Override
    public void requestAds(){
        mModel.getAds().subscribe(new RxSubscriber<BaseResponse>(mContext) {

            @Override
            protected void _onNext(BaseResponse model) {
                // Three cases: data present goes to responseAds, a response without data shows
                // getMsg, a null response does nothing.
                if (model!=null&&model.data!=null){
                    mView.responseAds(model);
                }else if (model!=null){
                    ToastUitl.showShort(model.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }



}
