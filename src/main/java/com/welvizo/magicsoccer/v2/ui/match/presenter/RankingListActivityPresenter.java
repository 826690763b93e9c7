/*
 * Requests a ranking page through mModel and passes the RankingListBean of a code-200 response to
 * mView.responseRank. Any other non-null response shows its message as a toast instead.
 */
package com.welvizo.magicsoccer.v2.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.v2.ui.match.bean.RankingListBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.RankingListActivityContract;

public class RankingListActivityPresenter extends RankingListActivityContract.Presenter {

    @Override
    public void requestRank(int userId, String rankingType, int page, int refreshType) {
        // The page and refreshType values go straight through to the model. The view gets back
        // only data, not these arguments, so it must track for itself which page it asked for.
        mModel.rank(userId, rankingType, page, refreshType)
                .subscribe(new RxSubscriber<BaseResponse<RankingListBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<RankingListBean> rankingListBeanBaseResponse) {
                        if (rankingListBeanBaseResponse != null && (rankingListBeanBaseResponse.code == 200)) {
                            mView.responseRank(rankingListBeanBaseResponse.data);
                        } else if (null != rankingListBeanBaseResponse) {
                            ToastUitl.showShort(rankingListBeanBaseResponse.getMsg());
                        }
                    }

                    // An error leaves the view without a callback for this page.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
