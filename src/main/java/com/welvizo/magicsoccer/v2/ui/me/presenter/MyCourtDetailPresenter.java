/*
 * Drives the court detail screen: requestCourtDetail and requestDeleteCourt each subscribe to the
 * matching model Flowable and forward any non-null response to the view, casting mView to
 * MyCourtDetailContract.View. When the response has no data, its message is toasted before the
 * view is called, and messages passed to _onError are logged with Logger.i and toasted.
 */
package com.welvizo.magicsoccer.v2.ui.me.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.v2.ui.me.contract.MyCourtDetailContract;

public class MyCourtDetailPresenter extends MyCourtDetailContract.Presenter {

    @Override
    public void requestDeleteCourt(int id, int uid) {
        mModel.deleteCourt(id, uid)
                .subscribe(new RxSubscriber<BaseResponse>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse _bean) {
                        if (_bean != null) {
                            // An empty data field only adds a toast; the view still receives the
                            // whole response, so it has to tell success from failure itself.
                            if (_bean.data == null) ToastUitl.showShort(_bean.message);
                            ((MyCourtDetailContract.View) mView).responseDeleteCourt(_bean);

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Logger.i(message);
                        ToastUitl.showShort(message);
                    }
                });
    }

    @Override
    public void requestCourtDetail(int courtId) {
        mModel.courtDetail(courtId)
                .subscribe(new RxSubscriber<BaseResponse<CourtDetailBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<CourtDetailBean> _bean) {
                        if (_bean != null) {
                            // The view gets _bean.data, which is null in exactly the case where
                            // the toast above fires, so responseCourtDetail receives null then.
                            if (_bean.data == null) ToastUitl.showShort(_bean.message);
                            ((MyCourtDetailContract.View) mView).responseCourtDetail(_bean.data);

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
