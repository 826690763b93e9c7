/*
 * Asks the model for match history and forwards the result to the view when the reply carries
 * data; otherwise it shows the reply's message.
 */
package com.welvizo.magicsoccer.ui.tendency.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;
import com.welvizo.magicsoccer.ui.tendency.contract.TendencyMatchFragmentContract;

/**
 * 趋势页：获取比赛历史并交给页面
 */
public class TendencyMatchFragmentPresenter extends TendencyMatchFragmentContract.Presenter {
    @Override
    public void requestMatchHistory(int id, int offset) {
        mModel.matchHistory(id, offset)
                .subscribe(new RxSubscriber<BaseResponse<MatchHistoryBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<MatchHistoryBean> baseResponse) {
                        // Three cases: a reply with data goes to the view, a reply without data
                        // shows getMsg as a short toast, and a null reply does nothing.
                        if (baseResponse != null && baseResponse.data != null) {
                            mView.responseMatchHistory(baseResponse.data);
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
