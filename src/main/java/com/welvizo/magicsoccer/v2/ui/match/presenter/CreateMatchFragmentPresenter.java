/*
 * Sends a create-match request through mModel and reports the outcome. A response with code 200
 * passes its CreateMatchBean data to mView.responseCreateMatch. Any other non-null response shows
 * its message as a short toast.
 */
package com.welvizo.magicsoccer.v2.ui.match.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.CreateMatchBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.CreateMatchFragmentContract;

public class CreateMatchFragmentPresenter extends CreateMatchFragmentContract.Presenter {

    @Override
    public void requestCreateMatch(int userId, String cityName, String createTime, int peopleNum, String courtName, String courtLatitude, String courtLongitude, int credit, int matchLevel, int decidingGoalScheme) {
        // The argument named createTime fills the model's startTime position; the order of all ten
        // arguments must match createMatch exactly.
        mModel.createMatch(userId, cityName, createTime, peopleNum, courtName, courtLatitude, courtLongitude, credit, matchLevel, decidingGoalScheme)
                .subscribe(new RxSubscriber<BaseResponse<CreateMatchBean>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<CreateMatchBean> createMatchBean) {
                        // Only code 200 counts as success. A null response matches neither branch,
                        // so neither the view nor a toast sees it.
                        if (createMatchBean != null && (createMatchBean.code == 200)) {
                            mView.responseCreateMatch(createMatchBean.data);
                        } else if (null != createMatchBean) {
                            ToastUitl.showShort(createMatchBean.getMsg());
                        }
                    }

                    // An error stops here with no mView callback, so the view gets no response for
                    // that request.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
