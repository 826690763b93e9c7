/*
 * Serves the message centre: it pages through system, focus and invite messages and answers apply
 * and invite requests. Each of the five methods subscribes once to its mModel observable using an
 * RxSubscriber built on mContext. It then sends a 200 response to the matching mView callback, or
 * toasts the server message for any other non-null code. The two answer methods pass the raw
 * BaseResponse to the view, while the three list methods pass only the typed data. Null responses
 * and errors give no callback and no toast.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.FocusMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.InviteMessageBean;
import com.welvizo.magicsoccer.ui.community.bean.SystemMessageBean;
import com.welvizo.magicsoccer.ui.community.contract.MessageContract;

public class MessagePresenter extends MessageContract.Presenter{
    @Override
    public void requestHandleApply(int applyId, int result) {
        mModel.handleApply(applyId, result).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseHandleApply(baseResponse);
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
    public void requestHandInvite(int inviteId, int result) {
        mModel.handInvite(inviteId, result).subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseHandInvite(baseResponse);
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
    public void requestSystemMessage(int userId, int page) {
        mModel.systemMessage(userId, page).subscribe(new RxSubscriber<BaseResponse<SystemMessageBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<SystemMessageBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseSystemMessage(baseResponse.data);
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
    public void requestFocusMessage(int userId, int page) {
        mModel.focusMessage(userId, page).subscribe(new RxSubscriber<BaseResponse<FocusMessageBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<FocusMessageBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    mView.responseFocusMessage(baseResponse.data);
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
    public void requestInviteMessage(int userId, int page) {
        mModel.inviteMessage(userId, page).subscribe(new RxSubscriber<BaseResponse<InviteMessageBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<InviteMessageBean> baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    // As with the other lists, only baseResponse.data reaches the view, so
                    // responseInviteMessage never sees the status code or message.
                    mView.responseInviteMessage(baseResponse.data);
                } else if (baseResponse != null) {
                    ToastUitl.showShort(baseResponse.getMsg());
                }
            }

            // An error here is swallowed, so a failed page load ends without any view callback.
            @Override
            protected void _onError(String message) {

            }
        });
    }
}
