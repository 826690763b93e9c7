/*
 * Loads the data for the user's own match page: the unread message count, the community index, and
 * the matches of a month and of a single day. It also quits a match. Every method makes one
 * subscription to an mModel observable, sends a 200 response to the matching mView callback, and
 * toasts the message for any other non-null code. The month and day queries differ from the rest
 * by overriding onStart to call hideDialog() before the base start runs. Nothing is stored in the
 * presenter, so calls are independent and may overlap.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.CommunityIndexBean;
import com.welvizo.magicsoccer.ui.community.bean.UnreadMessageNumBean;
import com.welvizo.magicsoccer.ui.community.bean.UserDayMatchBean;
import com.welvizo.magicsoccer.ui.community.bean.UserMonthMatchBean;
import com.welvizo.magicsoccer.ui.community.contract.CommunityMyMatchFragmentContract;

public class CommunityMyMatchFragmentPresenter extends CommunityMyMatchFragmentContract.Presenter{
    @Override
    public void requestUnReadMessageNum(int userId) {
        mModel.unreadMessageNum(userId).subscribe(new RxSubscriber<BaseResponse<UnreadMessageNumBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<UnreadMessageNumBean> baseResponse) {
                // Code 200 gives the UnreadMessageNumBean payload to the view; any other non-null
                // code toasts getMsg().
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseUnReadMessageNum(baseResponse.data);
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
    public void requestQuitMatch(int userId, int matchId) {
        mModel.quitMatch(userId, matchId).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // Quitting passes the whole response, not its data, to responseQuitMatch.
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
    public void requestShequIndex(int userId) {
        mModel.shequIndex(userId).subscribe(new RxSubscriber<BaseResponse<CommunityIndexBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<CommunityIndexBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    // Only the CommunityIndexBean payload reaches the view, so a 200 reply with
                    // missing data still calls responseShequIndex.
                    mView.responseShequIndex(baseResponse.data);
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
    public void requestUserMonthMatch(int userId, int year, int month) {
        mModel.userMonthMatch(userId, year, month).subscribe(new RxSubscriber<BaseResponse<UserMonthMatchBean>>(mContext) {
            @Override
            public void onStart() {
                // hideDialog() is called before super.onStart(). This order puts its effect in
                // place before RxSubscriber's own start logic runs, which the other requests in
                // this presenter do not do.
                hideDialog();
                super.onStart();
            }

            @Override
            protected void _onNext(BaseResponse<UserMonthMatchBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseUserMonthMatch(baseResponse.data);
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
    public void requestUserDayMatch(int userId, String date) {
        mModel.userDayMatch(userId, date).subscribe(new RxSubscriber<BaseResponse<UserDayMatchBean>>(mContext) {
            @Override
            public void onStart() {
                // Same order as in requestUserMonthMatch: hideDialog() first, then the base start.
                hideDialog();
                super.onStart();
            }

            @Override
            protected void _onNext(BaseResponse<UserDayMatchBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseUserDayMatch(baseResponse.data);
                } else if (baseResponse != null) {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            // Errors from the day query bring no view callback and no toast.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
