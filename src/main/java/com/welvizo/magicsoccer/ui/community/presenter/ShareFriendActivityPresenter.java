/*
 * Presenter that sends two requests through mModel, the friend-list search and a match invitation,
 * and subscribes to each result with an RxSubscriber tied to mContext. A response with code 200 is
 * passed to mView. Any other non-null response shows its message as a short toast instead, so the
 * view receives only successful results.
 */
package com.welvizo.magicsoccer.ui.community.presenter;

import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.baserx.RxSubscriber;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.ShareFriendActivityContract;

/**
 * Presenter for the share-to-friend screen: the friend list and the match invitation.
 */
public class ShareFriendActivityPresenter extends ShareFriendActivityContract.Presenter{
    /**
     * Loads one page of the user's friends, optionally filtered by keywords, and gives the view
     * the response's data part.
     */
    @Override
    public void requestMyFriends(int userId, int page, String keywords) {
        // userId, page and keywords go to the model unchanged. No paging state is kept here, so
        // the caller chooses which page to load.
        mModel.myFriends(userId,page,keywords)
        .subscribe(new RxSubscriber<BaseResponse<MyFriendBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<MyFriendBean> myFriendBeanBaseResponse) {
                // A null response matches neither branch and is ignored. Any code other than 200,
                // for example 500, shows the server message.
                if (myFriendBeanBaseResponse!=null&&myFriendBeanBaseResponse.code==200){
                    mView.responseMyFriends(myFriendBeanBaseResponse.data);
                }else if (myFriendBeanBaseResponse!=null){
                    ToastUitl.showShort(myFriendBeanBaseResponse.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {
    
            }
        });
    }
    
    @Override
    public void requestInviteMatch(int userId, int matchId, String type, int friendUserId, String friendMobile, String friendName) {
        // All six arguments pass to the model as given, and none is checked here.
        mModel.inviteMatch(userId, matchId, type, friendUserId, friendMobile, friendName)
        .subscribe(new RxSubscriber<BaseResponse>(mContext) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.code == 200) {
                    // The whole response goes to the view, not a data field, because this call is
                    // typed as a plain BaseResponse.
                    mView.responseInviteMatch(baseResponse);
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
