/*
 * Fetches a match's situation summary for the summary fragment. requestMatchDetailBase subscribes
 * an RxSubscriber, built with the inherited mContext, to the model's Flowable; a response carrying
 * MatchDetailSituationBean data is handed to the view, and one without data has its message
 * toasted.
 */
package com.welvizo.magicsoccer.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailSituationBean;
import com.welvizo.magicsoccer.ui.match.contract.SummarizeFragmentContract;

/**
    * Description：比赛状态-总结
    */
public class SummarizeFragmentPresenter extends SummarizeFragmentContract.Presenter{

    @Override
    public void requestMatchDetailBase(int matchId) {
        mModel.getMatchDetailBase(matchId).subscribe(new RxSubscriber<BaseResponse<MatchDetailSituationBean>>(mContext) {


            @Override
            protected void _onNext(BaseResponse<MatchDetailSituationBean> matchDetailBaseBean) {

                // Nothing happens when the response itself is null.
                if (matchDetailBaseBean !=null && matchDetailBaseBean.data != null) {

                    mView.responseMatchDetailBase(matchDetailBaseBean.data);

                } else if (matchDetailBaseBean != null) {
                    ToastUitl.showShort(matchDetailBaseBean.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
