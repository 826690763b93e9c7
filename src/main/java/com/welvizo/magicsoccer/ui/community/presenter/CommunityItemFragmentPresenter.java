/*
 * Backs a community match list: it fetches a page of matches for a position and date, and lets the
 * user join or quit one. Each request method subscribes once to an mModel observable with an
 * RxSubscriber built on mContext. It routes the outcome by response code: 200 calls the view,
 * other codes toast the server message, and a null response or an error is ignored. Join and quit
 * pass the raw response to the view, while the list call passes only its data.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.ui.community.contract.CommunityItemFragmentContract;

public class CommunityItemFragmentPresenter extends CommunityItemFragmentContract.Presenter{
    @Override
    public void requestQuitMatch(int userId, int matchId) {
        mModel.quitMatch(userId, matchId).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // With code 200, responseQuitMatch gets the whole BaseResponse. With, say, code
                // 400, only a toast of getMsg() appears.
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseQuitMatch(baseResponse);
                } else if (baseResponse != null) {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void requestShequMatchList(int userId, int page, String latitude, String longitude, String date, int onlyMy) {
        mModel.shequMatchList(userId, page, latitude, longitude, date, onlyMy).subscribe(new RxSubscriber<BaseResponse<ShequMatchListBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<ShequMatchListBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseShequMatchList(baseResponse.data);
                } else if (baseResponse != null) {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    @Override
    public void requestJoinMatch(int userId, int matchId) {
        mModel.joinMatch(userId, matchId).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseJoinMatch(baseResponse);
                } else if (baseResponse != null) {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            // A failed join reaches neither the view nor a toast.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
