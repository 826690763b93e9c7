/*
 * Drives the match-detail data request and routes its outcome. requestMatchDetailData subscribes
 * to the model's Flowable through an RxSubscriber built with the inherited mContext; a response
 * carrying data goes to the view, while one without data shows its message as a short toast.
 */
package com.welvizo.magicsoccer.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailDataBean;
import com.welvizo.magicsoccer.ui.match.contract.DataFragmentContract;

/**
    * Description：数据分析_数据
    */
public class DataFragmentPresenter extends DataFragmentContract.Presenter{




    @Override
    public void requestMatchDetailData( int matchId) {
        mModel.getMatchDetailData( matchId).subscribe(new RxSubscriber<BaseResponse<MatchDetailDataBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MatchDetailDataBean> matchDetailDataBean) {
                // A null response skips both branches silently; only a non-null response with null
                // data reaches the toast.
                if (matchDetailDataBean !=null && matchDetailDataBean.data != null) {
                    mView.responseMatchDetailData(matchDetailDataBean.data);

                } else if (matchDetailDataBean != null) {
                    ToastUitl.showShort(matchDetailDataBean.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
