/*
 * Submits a suggestion (user id, content, mobile and type) through the model. A response with code
 * 200 is passed whole to the view, and any other code shows the server message in a toast.
 */
package com.welvizo.magicsoccer.ui.more.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.more.contract.ReportActivityContract;

public class ReportActivityPresenter extends ReportActivityContract.Presenter {

    @Override
    public void requestSuggestion(int userId, String content, String mobile, String type) {
        mModel.suggestion(userId, content, mobile, type)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // A null response and a stream error both end silently, with no view
                        // callback and no toast.
                        if (baseResponse != null) {
                            if (baseResponse.code == 200) {
                                mView.responseSuggestion(baseResponse);
                            } else {
                                ToastUitl.showShort(baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
