/*
 * Requests a match's base record for the upload activity, subscribing an RxSubscriber built with
 * the inherited mContext to the model's Flowable and judging success by response code rather than
 * by the presence of data.
 */
package com.welvizo.magicsoccer.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;
import com.welvizo.magicsoccer.ui.match.contract.DataUploadActivityContract;

public class DataUploadActivityPresenter extends DataUploadActivityContract.Presenter {

    @Override
    public void requestMatchBase(int matchId) {
        mModel.matchBase(matchId).subscribe(new RxSubscriber<BaseResponse<MatchBaseBean>>(mContext) {
            @Override
            public void onStart() {
                // super.onStart() is still called after hideDialog() so the subscriber's base
                // start handling runs.
                hideDialog();
                super.onStart();
            }

            @Override
            protected void _onNext(BaseResponse<MatchBaseBean> matchBaseBeanBaseResponse) {
                // Code 200 forwards data even when it is null, so the view can receive null; any
                // other code, e.g. 500, shows the response message as a toast instead.
                if (matchBaseBeanBaseResponse != null && matchBaseBeanBaseResponse.code == 200) {
                    mView.responseMatchBase(matchBaseBeanBaseResponse.data);

                } else if (matchBaseBeanBaseResponse != null) {
                    ToastUitl.showShort(matchBaseBeanBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
