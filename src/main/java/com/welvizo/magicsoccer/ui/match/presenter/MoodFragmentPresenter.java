/*
 * Requests a match's mood data and passes it to the fragment's view. requestMatchDetailMood
 * subscribes an RxSubscriber, built with the inherited mContext, to the model's Flowable; non-null
 * data goes to the view, and a response lacking data shows its message in a short toast.
 */
package com.welvizo.magicsoccer.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailMoodBean;
import com.welvizo.magicsoccer.ui.match.contract.MoodFragmentContract;

/**
    * Description：比赛详情-气氛粮仓
    */
public class MoodFragmentPresenter extends MoodFragmentContract.Presenter{



    @Override
    public void requestMatchDetailMood( int matchId) {
        mModel.matchDetailMood( matchId).subscribe(new RxSubscriber<BaseResponse<MatchDetailMoodBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MatchDetailMoodBean> matchDetailMoodBean) {

                // A null response triggers neither the view nor a toast.
                if (matchDetailMoodBean !=null && matchDetailMoodBean.data != null) {

                    mView.responseMatchDetailMood(matchDetailMoodBean.data);

                } else if (matchDetailMoodBean != null) {
                    ToastUitl.showShort(matchDetailMoodBean.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
