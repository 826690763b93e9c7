/*
 * Requests the heat map data of a match and delivers it to the fragment's view.
 * requestMatchDetailHotMap subscribes an RxSubscriber built with the inherited mContext to the
 * model's Flowable; when the response holds data the view receives it, and otherwise the response
 * message is shown as a short toast.
 */
package com.welvizo.magicsoccer.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailHotMapBean;
import com.welvizo.magicsoccer.ui.match.contract.SubentryHeatMapsFragmentContract;

/**
    * Description：比赛详情-分时热图
    */
public class SubentryHeatMapsFragmentPresenter extends SubentryHeatMapsFragmentContract.Presenter{



    @Override
    public void requestMatchDetailHotMap( int matchId) {
        mModel.getMatchDetailHotMap( matchId).subscribe(new RxSubscriber<BaseResponse<MatchDetailHotMapBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MatchDetailHotMapBean>  matchDetailHotMapBean) {

                // A null response is dropped with neither a toast nor a view call.
                if (matchDetailHotMapBean !=null && matchDetailHotMapBean.data != null) {

                    mView.responseMatchDetailHotMap(matchDetailHotMapBean.data);

                } else if (matchDetailHotMapBean != null) {
                    ToastUitl.showShort(matchDetailHotMapBean.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
